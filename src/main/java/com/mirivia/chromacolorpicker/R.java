package com.mirivia.chromacolorpicker;

public final class R {
    private R() {}

    public static final class attr {
    // aapt resource value: 0x7f03021d
        public static final int padding = 0x7f03021d;
    // aapt resource value: 0x7f03027b
        public static final int stroke = 0x7f03027b;

        private attr() {}
    }
    public static final class styleable {
    // aapt resource value: [0x7f03021d,0x7f03027b]
        public static final int[] ChromaColorPicker = { 0x7f03021d, 0x7f03027b };
    // aapt resource value: 0
        public static final int ChromaColorPicker_padding = 0;
    // aapt resource value: 1
        public static final int ChromaColorPicker_stroke = 1;

        private styleable() {}
    }
}
