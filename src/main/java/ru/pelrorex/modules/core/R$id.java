/*
 * Holds integer identifiers for views, one public static final int per name, which Android code
 * can pass wherever a view ID is expected, such as a findViewById lookup. The class has no
 * behaviour and no shared state; it is only a naming table. Each constant is a compile-time
 * constant that javac copies into every class that reads it, so a changed value reaches callers
 * only after they are recompiled.
 */
package ru.pelrorex.modules.core;

/**
 * Final, with a private constructor, so it can be neither subclassed nor instantiated; its
 * constants are read statically by name.
 */
public final class R$id {
    /**
     * Values are not consecutive: about is 2131361810 and action is 2131361850, a gap of 40, so no
     * code should derive one ID from another by arithmetic; refer to each constant by name.
     */
    public static final int about = 2131361810;
    public static final int action = 2131361850;
    public static final int action_fullscreen = 2131361876;
    public static final int action_open_in_browser = 2131361885;
    /**
     * addButton (2131361905) and add_button (2131361906) differ only in spelling but are distinct
     * IDs, so a view given one is not found when looked up with the other.
     */
    public static final int addButton = 2131361905;
    public static final int add_button = 2131361906;
    public static final int agreement = 2131361927;
    public static final int amediateka_logo = 2131361981;
    public static final int app_icon = 2131362002;
    public static final int app_logo = 2131362003;
    public static final int appbar = 2131362006;
    public static final int arrow = 2131362027;
    public static final int avatar = 2131362047;
    public static final int background = 2131362049;
    public static final int background_scrim = 2131362052;
    public static final int badge = 2131362053;
    public static final int badge_container = 2131362054;
    public static final int banner = 2131362056;
    public static final int body = 2131362102;
    public static final int button = 2131362136;
    public static final int buttonClose = 2131362138;
    public static final int checkbox = 2131362212;
    public static final int clever_logo = 2131362222;
    public static final int close = 2131362228;
    public static final int cloud = 2131362234;
    public static final int comments_count = 2131362280;
    public static final int container = 2131362294;
    public static final int content = 2131362296;
    public static final int content_container = 2131362300;
    public static final int coordinator = 2131362311;
    public static final int copyright = 2131362312;
    public static final int count = 2131362315;
    public static final int data = 2131362332;
    public static final int description = 2131362354;
    public static final int descriptionBarrier = 2131362355;
    public static final int design_bottom_sheet = 2131362356;
    public static final int discovery_tag_showing = 2131362376;
    public static final int divider = 2131362395;
    public static final int download = 2131362405;
    public static final int dropdown = 2131362423;
    public static final int dropdown_icon = 2131362424;
    public static final int edit_button = 2131362434;
    public static final int edit_text = 2131362437;
    public static final int email = 2131362440;
    public static final int end = 2131362449;
    public static final int error = 2131362458;
    public static final int extraLarge = 2131362483;
    public static final int extraSmall = 2131362484;
    public static final int fab = 2131362492;
    public static final int favourite_image = 2131362505;
    public static final int forgot_psw_button = 2131362546;
    /**
     * This view ID (2131362549) differs from the layout constant of the same name in R$layout
     * (2131558577); passing the layout one where a view ID is expected, or the reverse, targets
     * the wrong resource.
     */
    public static final int fragment_container = 2131362549;
    public static final int gif_icon = 2131362575;
    public static final int go_to_main_button = 2131362578;
    public static final int groups_list = 2131362600;
    public static final int handsPic = 2131362613;
    public static final int icon = 2131362643;
    public static final int image = 2131362658;
    public static final int imageArrow = 2131362664;
    public static final int imageBackground = 2131362665;
    public static final int imageFlag = 2131362668;
    public static final int img_logo = 2131362684;
    /**
     * View ID 2131362708, not the R$layout constant of the same name (2131558735); the two tables
     * share names but never values here.
     */
    public static final int invaluable_league_item = 2131362708;
    public static final int label = 2131362719;
    public static final int labelAge = 2131362722;
    public static final int large = 2131362725;
    public static final int later = 2131362726;
    public static final int list = 2131362759;
    public static final int login_button = 2131362786;
    public static final int login_fb = 2131362787;
    public static final int login_gp = 2131362789;
    public static final int login_icon = 2131362790;
    public static final int login_vk = 2131362792;
    public static final int logo = 2131362793;
    public static final int logoOwner = 2131362796;
    public static final int lottieView = 2131362805;
    public static final int masterCardLabel = 2131362818;
    /**
     * The material_drawer_ IDs do not form a contiguous block: icon is 2131362928 but name is
     * 2131362948, so they cannot be walked as a range.
     */
    public static final int material_drawer_badge = 2131362923;
    public static final int material_drawer_badge_container = 2131362924;
    public static final int material_drawer_description = 2131362925;
    public static final int material_drawer_divider = 2131362926;
    public static final int material_drawer_icon = 2131362928;
    public static final int material_drawer_name = 2131362948;
    /**
     * menu here is a view ID; the menu resources themselves are in R$menu and carry different
     * values.
     */
    public static final int menu = 2131363135;
    public static final int message = 2131363147;
    public static final int message_block = 2131363152;
    public static final int message_top = 2131363154;
    public static final int mono_logo = 2131363162;
    public static final int name = 2131363206;
    public static final int no_account = 2131363263;
    public static final int non_video_layout = 2131363267;
    public static final int normal = 2131363269;
    public static final int not_now = 2131363271;
    public static final int notes = 2131363272;
    public static final int number = 2131363284;
    public static final int pager = 2131363315;
    public static final int password = 2131363335;
    public static final int period = 2131363349;
    public static final int picture = 2131363354;
    public static final int price = 2131363409;
    public static final int progress = 2131363418;
    public static final int quotes = 2131363433;
    /**
     * rate, rateMinus and ratePlus (2131363438 to 2131363440) and rate_minus, rate_plus,
     * rate_value and rate_view (2131363445 to 2131363448) are all separate IDs; rateMinus and
     * rate_minus are not aliases, so a lookup must use the spelling the view was given.
     */
    public static final int rate = 2131363438;
    public static final int rateMinus = 2131363439;
    public static final int ratePlus = 2131363440;
    public static final int rate_minus = 2131363445;
    public static final int rate_plus = 2131363446;
    public static final int rate_value = 2131363447;
    public static final int rate_view = 2131363448;
    public static final int rating_bar = 2131363450;
    public static final int recycler_view = 2131363461;
    public static final int repost_button = 2131363473;
    public static final int retry_button = 2131363480;
    public static final int save = 2131363510;
    public static final int scale_photo = 2131363515;
    public static final int scroll = 2131363531;
    public static final int scroll_view = 2131363535;
    public static final int settings = 2131363574;
    public static final int shadow_frame_layout = 2131363580;
    public static final int showMoreLabel = 2131363599;
    /**
     * View ID 2131363605, distinct from R$layout.sidebar_category_header (2131559267) despite the
     * shared name.
     */
    public static final int sidebar_category_header = 2131363605;
    public static final int sidebar_custom_badge = 2131363606;
    public static final int sidebar_favourites_header = 2131363608;
    public static final int sidebar_onboarding = 2131363609;
    public static final int sidebar_search_btn = 2131363611;
    public static final int sidebar_url_item = 2131363613;
    public static final int sign_up_button = 2131363614;
    public static final int simple_photo = 2131363616;
    public static final int small = 2131363622;
    public static final int small_title = 2131363623;
    public static final int social_buttons_block = 2131363629;
    public static final int socials_label = 2131363630;
    public static final int space = 2131363638;
    public static final int spinner = 2131363643;
    /**
     * The spinner0 trio takes 2131363644 to 2131363646 and the spinner1 trio 2131363647 to
     * 2131363649; the values happen to be adjacent, but nothing in this class promises that, so
     * code should name each ID rather than add an offset.
     */
    public static final int spinner0 = 2131363644;
    public static final int spinner0_group = 2131363645;
    public static final int spinner0_underline = 2131363646;
    public static final int spinner1 = 2131363647;
    public static final int spinner1_group = 2131363648;
    public static final int spinner1_underline = 2131363649;
    public static final int start = 2131363672;
    public static final int subscription_btn = 2131363712;
    public static final int subtext = 2131363713;
    public static final int subtitle = 2131363714;
    public static final int suggested_apps_view_type = 2131363716;
    public static final int support_label_email = 2131363721;
    public static final int support_label_name = 2131363722;
    /**
     * swipeRefresh (2131363724) and swipe_refresh (2131363725) are two IDs; a lookup using the
     * spelling not assigned to a view will not find that view.
     */
    public static final int swipeRefresh = 2131363724;
    public static final int swipe_refresh = 2131363725;
    public static final int switch1 = 2131363728;
    public static final int switchWidget = 2131363729;
    public static final int tabs = 2131363744;
    public static final int tagImage = 2131363746;
    public static final int tagName = 2131363747;
    public static final int tag_extras = 2131363753;
    public static final int text = 2131363799;
    public static final int textDesc = 2131363804;
    public static final int textKhl = 2131363807;
    public static final int textLoadingDebug = 2131363808;
    public static final int textSmall = 2131363811;
    public static final int textTitle = 2131363815;
    public static final int text_amediateka = 2131363820;
    public static final int text_subscription = 2131363833;
    public static final int text_view = 2131363834;
    public static final int thumb = 2131363847;
    public static final int title = 2131363855;
    public static final int title_bottom = 2131363865;
    public static final int title_bottom_barrier = 2131363866;
    public static final int title_subscription = 2131363867;
    public static final int to_app = 2131363870;
    public static final int to_play_view = 2131363871;
    /**
     * View ID 2131363874; the layouts R$layout.toolbar (2131559275) and R$layout.view_toolbar
     * (2131559378) are different resources and must not be passed here.
     */
    public static final int toolbar = 2131363874;
    public static final int transparentView = 2131363902;
    public static final int user_avatar = 2131363914;
    public static final int user_name = 2131363916;
    public static final int version = 2131363926;
    public static final int video_layout = 2131363939;
    public static final int voteKhl = 2131363970;
    public static final int web_view = 2131363983;
    public static final int web_view_container = 2131363984;
    /**
     * zeroData (2131364020) and zero_data (2131364021) are distinct, like the other camelCase and
     * underscore pairs in this table.
     */
    public static final int zeroData = 2131364020;
    public static final int zero_data = 2131364021;

    /**
     * Blocks instantiation; no instance is ever needed since every member is static.
     */
    private R$id() {}
}
