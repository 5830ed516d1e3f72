package air.com.SBG.s21;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int ic_micro=0x7f020000;
    }
    public static final class dimen {
        /** Default screen margins.
         */
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class id {
        public static final int action_settings=0x7f090005;
        public static final int editText=0x7f090003;
        public static final int imageView=0x7f090004;
        public static final int main=0x7f090006;
        public static final int overlay=0x7f090002;
        public static final int root_view=0x7f090000;
        public static final int webView1=0x7f090001;
        public static final int webview=0x7f090007;
    }
    public static final class layout {
        public static final int activity_main=0x7f040001;
        public static final int webview=0x7f040000;
    }
    public static final class menu {
        public static final int main_s21=0x7f080000;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int action_settings=0x7f070000;
        public static final int app_name=0x7f070001;
        public static final int hello_world=0x7f070002;
    }
    public static final class style {
        /** Base application theme.
         */
        public static final int AppBaseTheme=0x7f050000;
        /** Application theme.
         */
        public static final int AppTheme=0x7f050001;
    }
}
