/*
 * Maps view names to the integer ids Android uses to tag and look up views. There is one public
 * static final int per name, and the class has no state and no methods. Each value follows the
 * platform's resource id layout: the top byte 0x7f is the app package, the next byte 0x0a is the
 * id type and is shared by every field here, and the low 16 bits are the entry. Names are sorted
 * by character code, and the values rise in that same order from top to bottom, so a name's
 * position and its number always agree.
 */
package ru.pelrorex.modules.world_cup;

/**
 * Being final with a private constructor, the class can only hold constants: it cannot be
 * subclassed or instantiated, and its members are read as R$id.name.
 */
public final class R$id {
        /**
         * Each field is set from a literal, which makes it a compile-time constant, so Java copies
         * the number into every class that reads it. Editing a value here leaves already compiled
         * readers holding the old number until they are rebuilt. Example: action_close is
         * 0x7f0a004d, meaning package 0x7f, type 0x0a and entry 0x004d.
         */
        public static final int action_close = 0x7f0a004d;
        /**
         * Every value in this class is distinct, and view lookup depends on that: two fields
         * sharing a number could not tell their views apart. Outside the mbridge_ block the values
         * skip numbers; for instance, appbar at 0x00d6 follows action_close at 0x004d. So no id
         * may be computed from a neighbour by adding an offset.
         */
        public static final int appbar = 0x7f0a00d6;
        public static final int arrow = 0x7f0a00eb;
        public static final int background_scrim = 0x7f0a0104;
        public static final int content = 0x7f0a01f8;
        public static final int discovery_overlay = 0x7f0a0247;
        /**
         * fadingEdgeBottom keeps camelCase among snake_case neighbours, and Java matches field
         * names exactly, so references must use this spelling. It sits between discovery_overlay
         * and image because of character-code order.
         */
        public static final int fadingEdgeBottom = 0x7f0a02bf;
        public static final int image = 0x7f0a0362;
        public static final int logo = 0x7f0a03e9;
        /**
         * From here through mbridge_windwv_content_rl the ids run with no gaps from 0x7f0a04a0 to
         * 0x7f0a0539, which is 0x99 + 1 = 154 fields. They are ordered by character code, so
         * mbridge_layout_bottomLayout (0x04ce) comes before mbridge_ll_loading (0x04cf) because
         * 'a' is lower than 'l'.
         */
        public static final int mbridge_animation_click_view = 0x7f0a04a0;
        public static final int mbridge_bottom_finger_bg = 0x7f0a04a1;
        public static final int mbridge_bottom_icon_iv = 0x7f0a04a2;
        public static final int mbridge_bottom_item_rl = 0x7f0a04a3;
        public static final int mbridge_bottom_iv = 0x7f0a04a4;
        public static final int mbridge_bottom_play_bg = 0x7f0a04a5;
        public static final int mbridge_bottom_ration = 0x7f0a04a6;
        public static final int mbridge_bottom_title_tv = 0x7f0a04a7;
        /**
         * mbridge_bt_container also names a layout in R$layout, with value 0x7f0d02d2. The two
         * never collide because their type bytes differ (0x0a here, 0x0d there). Even so, a view
         * lookup needs this field and inflation needs the other, and swapping them passes a number
         * of the wrong type.
         */
        public static final int mbridge_bt_container = 0x7f0a04a8;
        public static final int mbridge_bt_container_root = 0x7f0a04a9;
        public static final int mbridge_center_view = 0x7f0a04aa;
        public static final int mbridge_choice_frl = 0x7f0a04ab;
        public static final int mbridge_choice_one_countdown_tv = 0x7f0a04ac;
        public static final int mbridge_cta_layout = 0x7f0a04ad;
        public static final int mbridge_ec_layout_center = 0x7f0a04ae;
        public static final int mbridge_ec_layout_top = 0x7f0a04af;
        public static final int mbridge_full_animation_content = 0x7f0a04b0;
        public static final int mbridge_full_animation_player = 0x7f0a04b1;
        public static final int mbridge_full_iv_close = 0x7f0a04b2;
        public static final int mbridge_full_pb_loading = 0x7f0a04b3;
        public static final int mbridge_full_player_parent = 0x7f0a04b4;
        public static final int mbridge_full_rl_close = 0x7f0a04b5;
        public static final int mbridge_full_rl_playcontainer = 0x7f0a04b6;
        public static final int mbridge_full_tv_display_content = 0x7f0a04b7;
        public static final int mbridge_full_tv_display_description = 0x7f0a04b8;
        public static final int mbridge_full_tv_display_icon = 0x7f0a04b9;
        public static final int mbridge_full_tv_display_title = 0x7f0a04ba;
        public static final int mbridge_full_tv_feeds_star = 0x7f0a04bb;
        public static final int mbridge_full_tv_install = 0x7f0a04bc;
        public static final int mbridge_interstitial_pb = 0x7f0a04bd;
        public static final int mbridge_iv_adbanner = 0x7f0a04be;
        public static final int mbridge_iv_adbanner_bg = 0x7f0a04bf;
        public static final int mbridge_iv_appicon = 0x7f0a04c0;
        public static final int mbridge_iv_close = 0x7f0a04c1;
        public static final int mbridge_iv_flag = 0x7f0a04c2;
        public static final int mbridge_iv_icon = 0x7f0a04c3;
        public static final int mbridge_iv_iconbg = 0x7f0a04c4;
        public static final int mbridge_iv_link = 0x7f0a04c5;
        public static final int mbridge_iv_logo = 0x7f0a04c6;
        public static final int mbridge_iv_pause = 0x7f0a04c7;
        public static final int mbridge_iv_play = 0x7f0a04c8;
        public static final int mbridge_iv_playend_pic = 0x7f0a04c9;
        public static final int mbridge_iv_sound = 0x7f0a04ca;
        public static final int mbridge_iv_sound_animation = 0x7f0a04cb;
        public static final int mbridge_iv_vastclose = 0x7f0a04cc;
        public static final int mbridge_iv_vastok = 0x7f0a04cd;
        public static final int mbridge_layout_bottomLayout = 0x7f0a04ce;
        public static final int mbridge_ll_loading = 0x7f0a04cf;
        public static final int mbridge_ll_playerview_container = 0x7f0a04d0;
        public static final int mbridge_lv_desc_tv = 0x7f0a04d1;
        public static final int mbridge_lv_icon_iv = 0x7f0a04d2;
        public static final int mbridge_lv_item_rl = 0x7f0a04d3;
        public static final int mbridge_lv_iv = 0x7f0a04d4;
        public static final int mbridge_lv_iv_bg = 0x7f0a04d5;
        public static final int mbridge_lv_iv_burl = 0x7f0a04d6;
        public static final int mbridge_lv_iv_cover = 0x7f0a04d7;
        public static final int mbridge_lv_sv_starlevel = 0x7f0a04d8;
        public static final int mbridge_lv_title_tv = 0x7f0a04d9;
        public static final int mbridge_lv_tv_install = 0x7f0a04da;
        public static final int mbridge_more_offer_ll_item = 0x7f0a04db;
        public static final int mbridge_moreoffer_hls = 0x7f0a04dc;
        public static final int mbridge_my_big_img = 0x7f0a04dd;
        public static final int mbridge_native_ec_controller = 0x7f0a04de;
        public static final int mbridge_native_ec_layer_layout = 0x7f0a04df;
        public static final int mbridge_native_ec_layout = 0x7f0a04e0;
        public static final int mbridge_native_endcard_feed_btn = 0x7f0a04e1;
        public static final int mbridge_native_order_camp_controller = 0x7f0a04e2;
        public static final int mbridge_native_order_camp_feed_btn = 0x7f0a04e3;
        public static final int mbridge_native_pb = 0x7f0a04e4;
        public static final int mbridge_native_rl_root = 0x7f0a04e5;
        public static final int mbridge_nativex_webview_layout = 0x7f0a04e6;
        public static final int mbridge_nativex_webview_layout_webview = 0x7f0a04e7;
        public static final int mbridge_order_view_h_lv = 0x7f0a04e8;
        public static final int mbridge_order_view_iv_close = 0x7f0a04e9;
        public static final int mbridge_order_view_lv = 0x7f0a04ea;
        public static final int mbridge_order_viewed_tv = 0x7f0a04eb;
        public static final int mbridge_playercommon_ll_loading = 0x7f0a04ec;
        public static final int mbridge_playercommon_ll_sur_container = 0x7f0a04ed;
        public static final int mbridge_playercommon_rl_root = 0x7f0a04ee;
        public static final int mbridge_progress = 0x7f0a04ef;
        /**
         * mbridge_progressBar (0x04f0) and mbridge_progressBar1 (0x04f1) are separate ids, so a
         * view tagged with one is not found by the other. The trailing digit is part of the name,
         * not an index.
         */
        public static final int mbridge_progressBar = 0x7f0a04f0;
        public static final int mbridge_progressBar1 = 0x7f0a04f1;
        public static final int mbridge_reward_bottom_widget = 0x7f0a04f2;
        public static final int mbridge_reward_choice_one_like_iv = 0x7f0a04f3;
        public static final int mbridge_reward_click_tv = 0x7f0a04f4;
        public static final int mbridge_reward_cta_layout = 0x7f0a04f5;
        public static final int mbridge_reward_desc_tv = 0x7f0a04f6;
        public static final int mbridge_reward_end_card_item_iv = 0x7f0a04f7;
        public static final int mbridge_reward_end_card_item_title_tv = 0x7f0a04f8;
        public static final int mbridge_reward_end_card_like_tv = 0x7f0a04f9;
        public static final int mbridge_reward_end_card_more_offer_rl = 0x7f0a04fa;
        public static final int mbridge_reward_end_card_offer_title_rl = 0x7f0a04fb;
        public static final int mbridge_reward_icon_riv = 0x7f0a04fc;
        public static final int mbridge_reward_logo_iv = 0x7f0a04fd;
        public static final int mbridge_reward_popview = 0x7f0a04fe;
        public static final int mbridge_reward_root_container = 0x7f0a04ff;
        public static final int mbridge_reward_segment_progressbar = 0x7f0a0500;
        public static final int mbridge_reward_stars_mllv = 0x7f0a0501;
        public static final int mbridge_reward_title_tv = 0x7f0a0502;
        public static final int mbridge_rl_content = 0x7f0a0503;
        public static final int mbridge_rl_mediaview_root = 0x7f0a0504;
        public static final int mbridge_rl_playing_close = 0x7f0a0505;
        public static final int mbridge_sound_switch = 0x7f0a0506;
        public static final int mbridge_sv_starlevel = 0x7f0a0507;
        public static final int mbridge_tag_icon = 0x7f0a0508;
        public static final int mbridge_tag_title = 0x7f0a0509;
        public static final int mbridge_temp_container = 0x7f0a050a;
        /**
         * mbridge_textView at 0x050b sorts before mbridge_text_layout at 0x050c because uppercase
         * 'V' has a lower character code than '_', and '_' in turn sorts below lowercase letters.
         * The same rule places mbridge_textureview at 0x050d after both.
         */
        public static final int mbridge_textView = 0x7f0a050b;
        public static final int mbridge_text_layout = 0x7f0a050c;
        public static final int mbridge_textureview = 0x7f0a050d;
        public static final int mbridge_title_layout = 0x7f0a050e;
        public static final int mbridge_top_control = 0x7f0a050f;
        public static final int mbridge_top_finger_bg = 0x7f0a0510;
        public static final int mbridge_top_icon_iv = 0x7f0a0511;
        public static final int mbridge_top_item_rl = 0x7f0a0512;
        public static final int mbridge_top_iv = 0x7f0a0513;
        public static final int mbridge_top_play_bg = 0x7f0a0514;
        public static final int mbridge_top_ration = 0x7f0a0515;
        public static final int mbridge_top_title_tv = 0x7f0a0516;
        public static final int mbridge_tv_appdesc = 0x7f0a0517;
        public static final int mbridge_tv_apptitle = 0x7f0a0518;
        public static final int mbridge_tv_count = 0x7f0a0519;
        public static final int mbridge_tv_cta = 0x7f0a051a;
        public static final int mbridge_tv_desc = 0x7f0a051b;
        public static final int mbridge_tv_install = 0x7f0a051c;
        public static final int mbridge_tv_number = 0x7f0a051d;
        public static final int mbridge_tv_number_layout = 0x7f0a051e;
        public static final int mbridge_tv_reward_status = 0x7f0a051f;
        public static final int mbridge_tv_title = 0x7f0a0520;
        public static final int mbridge_tv_vasttag = 0x7f0a0521;
        public static final int mbridge_tv_vasttitle = 0x7f0a0522;
        public static final int mbridge_vec_btn = 0x7f0a0523;
        public static final int mbridge_vec_iv_close = 0x7f0a0524;
        public static final int mbridge_vec_iv_icon = 0x7f0a0525;
        public static final int mbridge_vec_tv_desc = 0x7f0a0526;
        public static final int mbridge_vec_tv_title = 0x7f0a0527;
        public static final int mbridge_vfpv = 0x7f0a0528;
        public static final int mbridge_vfpv_fl = 0x7f0a0529;
        /**
         * The six mbridge_video_common_alertview_ ids run from 0x052a to 0x052f in name order,
         * with cancel_button first and titleview last. Each is its own entry, so each of those
         * views is told apart only by its own number.
         */
        public static final int mbridge_video_common_alertview_cancel_button = 0x7f0a052a;
        public static final int mbridge_video_common_alertview_confirm_button = 0x7f0a052b;
        public static final int mbridge_video_common_alertview_contentview = 0x7f0a052c;
        public static final int mbridge_video_common_alertview_contentview_scrollview = 0x7f0a052d;
        public static final int mbridge_video_common_alertview_private_action_button = 0x7f0a052e;
        public static final int mbridge_video_common_alertview_titleview = 0x7f0a052f;
        public static final int mbridge_video_progress_bar = 0x7f0a0530;
        public static final int mbridge_video_templete_container = 0x7f0a0531;
        public static final int mbridge_video_templete_progressbar = 0x7f0a0532;
        public static final int mbridge_video_templete_videoview = 0x7f0a0533;
        public static final int mbridge_video_templete_webview_parent = 0x7f0a0534;
        public static final int mbridge_videoview_bg = 0x7f0a0535;
        public static final int mbridge_view_cover = 0x7f0a0536;
        public static final int mbridge_viewgroup_ctaroot = 0x7f0a0537;
        public static final int mbridge_windwv_close = 0x7f0a0538;
        public static final int mbridge_windwv_content_rl = 0x7f0a0539;
        /**
         * name resumes the entries outside the mbridge_ block at 0x0586, a jump of 0x4d from
         * mbridge_windwv_content_rl at 0x0539. The numbers in between are not declared in this
         * class.
         */
        public static final int name = 0x7f0a0586;
        public static final int next_button = 0x7f0a05b8;
        public static final int next_button_container = 0x7f0a05b9;
        public static final int recycler_view = 0x7f0a0685;
        public static final int star = 0x7f0a0756;
        public static final int text = 0x7f0a07d7;
        public static final int title = 0x7f0a080f;
        /**
         * toolbar, at 0x7f0a0822, is both the highest value and the last name in the class, in
         * keeping with the sorted order held throughout.
         */
        public static final int toolbar = 0x7f0a0822;

        /**
         * This constructor is never called inside the class; being private, it stops other code
         * from creating instances, which would carry no data since every member is static.
         */
        private R$id() {
        }
    }
