/*
 * Plain stand-in for com.opensource.svgaplayer.SVGAVideoEntity of SVGAPlayer-Android (not available
 * here; see SVGAParser): a parsed SVGA animation, with no frames.
 */
package com.opensource.svgaplayer;

public class SVGAVideoEntity {

    SVGAVideoEntity() {
    }
}
