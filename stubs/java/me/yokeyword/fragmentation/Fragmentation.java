// Stand-in for me.yokeyword.fragmentation.Fragmentation (Fragmentation library, not served): the global
// settings that Fragmentation.builder()...install() sets. The handler receives the exceptions that
// navigation swallows (a transaction after onSaveInstanceState); with debug on they are thrown.
package me.yokeyword.fragmentation;

import me.yokeyword.fragmentation.helper.ExceptionHandler;

public class Fragmentation {
    static volatile Fragmentation INSTANCE;

    private final boolean debug;
    private final ExceptionHandler handler;

    Fragmentation(FragmentationBuilder builder) {
        debug = builder.debug;
        handler = builder.handler;
    }

    public static Fragmentation getDefault() {
        if (INSTANCE == null) {
            synchronized (Fragmentation.class) {
                if (INSTANCE == null) {
                    INSTANCE = new Fragmentation(new FragmentationBuilder());
                }
            }
        }
        return INSTANCE;
    }

    public static FragmentationBuilder builder() {
        return new FragmentationBuilder();
    }

    /**
     * Debug mode throws the exception; otherwise it goes to the installed handler, if any.
     */
    static void report(RuntimeException e) {
        Fragmentation fragmentation = getDefault();
        if (fragmentation.debug) {
            throw e;
        }
        if (fragmentation.handler != null) {
            fragmentation.handler.onException(e);
        }
    }

    public static class FragmentationBuilder {
        private boolean debug;
        private ExceptionHandler handler;

        public FragmentationBuilder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        /**
         * The debug stack view (a floating bubble) is not drawn by this stand-in; the mode is
         * accepted and has no effect.
         */
        public FragmentationBuilder stackViewMode(int mode) {
            return this;
        }

        public FragmentationBuilder handleException(ExceptionHandler handler) {
            this.handler = handler;
            return this;
        }

        public Fragmentation install() {
            INSTANCE = new Fragmentation(this);
            return INSTANCE;
        }
    }
}
