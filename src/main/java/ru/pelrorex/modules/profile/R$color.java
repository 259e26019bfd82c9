/*
 * Maps color names to fixed int identifiers that other code reads by name, in a class that is
 * never instantiated. Every field is a static final int set from a literal, so Java treats each as
 * a compile-time constant. Referencing classes copy the number into their own bytecode and see a
 * changed value only after they are recompiled. Values rise as names go down the alphabet, and no
 * two fields share one.
 */
package ru.pelrorex.modules.profile;

public final class R$color {
    /**
     * The three entries before the mbridge_ run are not consecutive (2131099745, 2131099941,
     * 2131099952), so none can be derived from a neighbour by adding one.
     */
    public static final int background_secondary = 2131099745;
    public static final int gray1 = 2131099941;
    public static final int grey_D8 = 2131099952;
    /**
     * From mbridge_black at 2131100651 to mbridge_white at 2131100706 the values step by exactly
     * one per line, 56 entries in all; inserting or reordering a field here without renumbering
     * the rest would break that sequence.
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
    /**
     * The mbridge_reward_ entries occupy 2131100679 to 2131100693, fifteen consecutive values. The
     * names ending in 1 and 2 after six_black_transparent are separate constants, not offsets
     * computed from the unsuffixed one.
     */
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
    /**
     * The video_common_alertview_ colors give default and pressed button states distinct ids, for
     * example cancel default 2131100697 and pressed 2131100698, so each state must be referenced
     * by its own name.
     */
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
     * red stands apart from the mbridge_ run at 2131101114, the largest value in the class.
     */
    public static final int red = 2131101114;

    /**
     * Private so that the class serves only as a namespace for its constants.
     */
    private R$color() {
    }
}
