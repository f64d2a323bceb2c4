/*
 * Plain stand-in for com.opensource.svgaplayer.SVGAVideoEntity of SVGAPlayer-Android (not available
 * here; see SVGAParser): a parsed SVGA animation. The stand-in parser parses nothing, so none is
 * ever made.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    private SVGAVideoEntity() {
    }
}
