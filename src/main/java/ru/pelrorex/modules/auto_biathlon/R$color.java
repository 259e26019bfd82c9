/*
 * Maps color names to int resource IDs. Callers hand these IDs to Android calls such as
 * Context.getColor or ContextCompat.getColor to get the actual color value. Every field is a
 * compile-time constant, so any class that reads one keeps its own copy of the number and sees a
 * new value only after it is rebuilt. The class is final and its constructor is private, so it
 * serves purely as a namespace that nothing instantiates or extends.
 */
package ru.pelrorex.modules.auto_biathlon;

public final class R$color {
    /**
     * The entries outside the mbridge_ block, such as black (2131099766), bronze_medal
     * (2131099787) and gold_medal (2131099940), sit at uneven gaps. No ID can be derived from a
     * neighbour's, so refer to each field by name.
     */
    public static final int black = 2131099766;
    public static final int bronze_medal = 2131099787;
    public static final int gold_medal = 2131099940;
    /**
     * The mbridge_ entries form one run of 56 IDs that rise by one in name order. mbridge_black is
     * 2131100651, and mbridge_white, the 56th, is 2131100651 + 55 = 2131100706. Each ID is only a
     * key: the color it resolves to comes from the app's resources at run time, not from this
     * number.
     */
    public static final int mbridge_black = 2131100651;
    public static final int mbridge_black_66 = 2131100652;
    public static final int mbridge_black_alpha_50 = 2131100653;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131100654;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131100655;
    public static final int mbridge_color_999999 = 2131100656;
    public static final int mbridge_color_cc000000 = 2131100657;
    public static final int mbridge_common_white = 2131100658;
    public static final int mbridge_cpb_blue = 2131100659;
    public static final int mbridge_cpb_blue_dark = 2131100660;
    public static final int mbridge_cpb_green = 2131100661;
    public static final int mbridge_cpb_green_dark = 2131100662;
    public static final int mbridge_cpb_grey = 2131100663;
    public static final int mbridge_cpb_red = 2131100664;
    public static final int mbridge_cpb_red_dark = 2131100665;
    public static final int mbridge_cpb_white = 2131100666;
    public static final int mbridge_dd_grey = 2131100667;
    public static final int mbridge_ee_grey = 2131100668;
    public static final int mbridge_more_offer_list_bg = 2131100669;
    public static final int mbridge_nativex_cta_txt_nor = 2131100670;
    public static final int mbridge_nativex_cta_txt_pre = 2131100671;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131100672;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131100673;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131100674;
    public static final int mbridge_nativex_sound_bg = 2131100675;
    public static final int mbridge_purple_200 = 2131100676;
    public static final int mbridge_purple_500 = 2131100677;
    public static final int mbridge_purple_700 = 2131100678;
    public static final int mbridge_reward_black = 2131100679;
    public static final int mbridge_reward_cta_bg = 2131100680;
    public static final int mbridge_reward_desc_textcolor = 2131100681;
    public static final int mbridge_reward_endcard_hor_bg = 2131100682;
    public static final int mbridge_reward_endcard_land_bg = 2131100683;
    public static final int mbridge_reward_endcard_line_bg = 2131100684;
    public static final int mbridge_reward_endcard_vast_bg = 2131100685;
    public static final int mbridge_reward_kiloo_background = 2131100686;
    public static final int mbridge_reward_layer_text_bg = 2131100687;
    public static final int mbridge_reward_minicard_bg = 2131100688;
    public static final int mbridge_reward_six_black_transparent = 2131100689;
    public static final int mbridge_reward_six_black_transparent1 = 2131100690;
    public static final int mbridge_reward_six_black_transparent2 = 2131100691;
    public static final int mbridge_reward_title_textcolor = 2131100692;
    public static final int mbridge_reward_white = 2131100693;
    public static final int mbridge_teal_200 = 2131100694;
    public static final int mbridge_teal_700 = 2131100695;
    public static final int mbridge_video_common_alertview_bg = 2131100696;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131100697;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131100698;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131100699;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131100700;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131100701;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131100702;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131100703;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131100704;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131100705;
    public static final int mbridge_white = 2131100706;
    /**
     * silver_medal completes the gold, silver and bronze trio of colors. R$drawable has bg_medal_
     * and ic_cup_ entries that use the same three tier names.
     */
    public static final int silver_medal = 2131101145;
    public static final int white = 2131101272;

    /**
     * The private constructor and the final class keep this type a holder of constants only, since
     * no instance is needed to read a static field.
     */
    private R$color() {
    }
}
