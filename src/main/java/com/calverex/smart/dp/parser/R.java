package com.calverex.smart.dp.parser;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static final int thing_dp_control_color_magenta = 2131755315;

        public static final int thing_dp_control_color_red = 2131755319;

        public static final int thing_dp_control_color_purple_red = 2131755318;

        public static final int thing_dp_control_color_green = 2131755313;
        public static final int thing_dp_control_color_yellow_green = 2131755321;

        public static final int thing_dp_control_color_yellow = 2131755320;

        public static final int thing_dp_control_color_orange = 2131755316;
        

        public static final int thing_dp_control_color_cyan_green = 2131755312;

        public static final int thing_dp_control_color_cyan = 2131755311;
  
        public static final int thing_dp_control_color_indigo = 2131755314;

        public static final int thing_dp_control_color_blue = 2131755310;


        public static final int thing_dp_control_color_purple = 2131755317;
    }
}
