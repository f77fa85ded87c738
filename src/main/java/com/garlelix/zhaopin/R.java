package com.garlelix.zhaopin;

public final class R {

    public static final class anim {

        public static final int fade = 0x7f040000;

        public static final int hold = 0x7f040001;

        public static final int in_bottomtotop = 0x7f040002;

        public static final int out_toptobottom = 0x7f040003;

        public static final int reverse_anim = 0x7f040004;

        public static final int rotating = 0x7f040005;

        public static final int slide_in = 0x7f040006;

        public static final int slide_left_in = 0x7f040007;

        public static final int slide_left_out = 0x7f040008;

        public static final int slide_out = 0x7f040009;

        public static final int slide_right_in = 0x7f04000a;

        public static final int slide_right_out = 0x7f04000b;
    }

    public static final class array {

        public static final int send_appdata_item = 0x7f0a0005;

        public static final int send_emoji_item = 0x7f0a0006;

        public static final int send_emoji_item_format = 0x7f0a0007;

        public static final int send_file_item = 0x7f0a0001;

        public static final int send_img_item = 0x7f0a0000;

        public static final int send_music_item = 0x7f0a0002;

        public static final int send_video_item = 0x7f0a0003;

        public static final int send_webpage_item = 0x7f0a0004;
    }

    public static final class attr {
    }

    public static final class color {

        public static final int black = 0x7f060005;

        public static final int bottombg = 0x7f06000f;

        public static final int bottomborder = 0x7f060003;

        public static final int choosebottombg = 0x7f06000e;

        public static final int choosetext = 0x7f060002;

        public static final int dialog_title_color = 0x7f060007;

        public static final int gray = 0x7f060014;

        public static final int holo_blue_bright = 0x7f060036;

        public static final int holo_blue_dark = 0x7f060030;

        public static final int holo_blue_light = 0x7f06002d;

        public static final int holo_green_dark = 0x7f060031;

        public static final int holo_green_light = 0x7f06002e;

        public static final int holo_orange_dark = 0x7f060035;

        public static final int holo_orange_light = 0x7f060034;

        public static final int holo_purple = 0x7f060033;

        public static final int holo_red_dark = 0x7f060032;

        public static final int holo_red_light = 0x7f06002f;

        public static final int indextitlebg = 0x7f060009;

        public static final int ipay_color_1 = 0x7f060019;

        public static final int ipay_color_10 = 0x7f060023;

        public static final int ipay_color_11 = 0x7f060024;

        public static final int ipay_color_12 = 0x7f060025;

        public static final int ipay_color_12_1 = 0x7f060026;

        public static final int ipay_color_12_2 = 0x7f060027;

        public static final int ipay_color_13 = 0x7f060028;

        public static final int ipay_color_13_1 = 0x7f060029;

        public static final int ipay_color_14 = 0x7f06002a;

        public static final int ipay_color_14_1 = 0x7f06002b;

        public static final int ipay_color_2 = 0x7f06001a;

        public static final int ipay_color_3 = 0x7f06001b;

        public static final int ipay_color_4 = 0x7f06001c;

        public static final int ipay_color_5 = 0x7f06001d;

        public static final int ipay_color_6 = 0x7f06001e;

        public static final int ipay_color_7 = 0x7f06001f;

        public static final int ipay_color_8 = 0x7f060020;

        public static final int ipay_color_8_1 = 0x7f060021;

        public static final int ipay_color_9 = 0x7f060022;

        public static final int ipay_oneclick_33b5e5_blue = 0x7f06002c;

        public static final int light_blue = 0x7f060013;

        public static final int loadbg = 0x7f06000b;

        public static final int navpage = 0x7f06000d;

        public static final int neterror = 0x7f06000a;

        public static final int nonetbg = 0x7f060006;

        public static final int possible_result_points = 0x7f060017;

        public static final int praloadbg = 0x7f06000c;

        public static final int result_view = 0x7f060015;

        public static final int shaidanbg = 0x7f060010;

        public static final int textcolor = 0x7f060000;

        public static final int titlebg = 0x7f060008;

        public static final int transparent = 0x7f060011;

        public static final int transparent_75 = 0x7f060018;

        public static final int upload = 0x7f060012;

        public static final int upload_border = 0x7f060004;

        public static final int viewfinder_mask = 0x7f060016;

        public static final int white = 0x7f060001;
    }

    public static final class dimen {

        public static final int activity_horizontal_margin = 0x7f07004a;

        public static final int activity_vertical_margin = 0x7f07004b;

        public static final int aipay_margin_horizontal = 0x7f070040;

        public static final int aipay_margin_vertical = 0x7f070041;

        public static final int aipayfeeinfolist_item_margin_left_right = 0x7f070046;

        public static final int aipayfeeinfolist_item_margin_top_bottom = 0x7f070047;

        public static final int divid_line_h = 0x7f070035;

        public static final int height_38 = 0x7f070044;

        public static final int height_40 = 0x7f070043;

        public static final int height_48 = 0x7f070045;

        public static final int height_50 = 0x7f070042;

        public static final int iapppay_button_heigth = 0x7f070036;

        public static final int iapppay_padding_large = 0x7f07003f;

        public static final int iapppay_padding_small = 0x7f07003e;

        public static final int iapppay_protel_actionbar_heigth = 0x7f070039;

        public static final int iapppay_title_img_heigth = 0x7f070037;

        public static final int iapppay_title_line_heigth = 0x7f07003b;

        public static final int iapppay_title_logo_heigth = 0x7f070038;

        public static final int iapppay_title_logo_width = 0x7f07003a;

        public static final int ipay_title_h = 0x7f070048;

        public static final int ipay_title_mini_h = 0x7f070049;

        public static final int line_height = 0x7f07003c;

        public static final int line_margin = 0x7f07003d;

        public static final int margin_10 = 0x7f070024;

        public static final int margin_11 = 0x7f070023;

        public static final int margin_12 = 0x7f070022;

        public static final int margin_13 = 0x7f070021;

        public static final int margin_15 = 0x7f070020;

        public static final int margin_16 = 0x7f07001f;

        public static final int margin_17 = 0x7f07001e;

        public static final int margin_18 = 0x7f07001d;

        public static final int margin_19 = 0x7f07001c;

        public static final int margin_20 = 0x7f07001b;

        public static final int margin_22 = 0x7f07001a;

        public static final int margin_25 = 0x7f070019;

        public static final int margin_26 = 0x7f070018;

        public static final int margin_27 = 0x7f070017;

        public static final int margin_3 = 0x7f07002b;

        public static final int margin_30 = 0x7f070016;

        public static final int margin_34 = 0x7f070015;

        public static final int margin_4 = 0x7f07002a;

        public static final int margin_40 = 0x7f070014;

        public static final int margin_5 = 0x7f070029;

        public static final int margin_6 = 0x7f070028;

        public static final int margin_7 = 0x7f070027;

        public static final int margin_8 = 0x7f070026;

        public static final int margin_9 = 0x7f070025;

        public static final int password_edittext_h = 0x7f070034;

        public static final int password_edittext_w = 0x7f070033;

        public static final int text_size_10 = 0x7f070010;

        public static final int text_size_11 = 0x7f07000f;

        public static final int text_size_12 = 0x7f07000e;

        public static final int text_size_13 = 0x7f07000d;

        public static final int text_size_14 = 0x7f07000c;

        public static final int text_size_15 = 0x7f07000b;

        public static final int text_size_16 = 0x7f07000a;

        public static final int text_size_17 = 0x7f070009;

        public static final int text_size_18 = 0x7f070008;

        public static final int text_size_19 = 0x7f070007;

        public static final int text_size_20 = 0x7f070006;

        public static final int text_size_22 = 0x7f070005;

        public static final int text_size_24 = 0x7f070004;

        public static final int text_size_25 = 0x7f070003;

        public static final int text_size_26 = 0x7f070002;

        public static final int text_size_28 = 0x7f070001;

        public static final int text_size_32 = 0x7f070000;

        public static final int text_size_7 = 0x7f070013;

        public static final int text_size_8 = 0x7f070012;

        public static final int text_size_9 = 0x7f070011;

        public static final int title_bar_text_line_margin = 0x7f07002c;

        public static final int wh_12 = 0x7f07002d;

        public static final int wh_13 = 0x7f07002e;

        public static final int wh_18 = 0x7f07002f;

        public static final int wh_19 = 0x7f070030;

        public static final int wh_20 = 0x7f070031;

        public static final int wh_23 = 0x7f070032;
    }

    public static final class drawable {

        public static final int add = 0x7f020000;

        public static final int app_icon_quantum = 0x7f020001;

        public static final int app_icon_quantum_card = 0x7f020002;

        public static final int bottom1 = 0x7f020003;

        public static final int bottom11 = 0x7f020004;

        public static final int bottom11_hover = 0x7f020005;

        public static final int bottom1_hover = 0x7f020006;

        public static final int bottom2 = 0x7f020007;

        public static final int bottom22 = 0x7f020008;

        public static final int bottom22_hover = 0x7f020009;

        public static final int bottom2_hover = 0x7f02000a;

        public static final int bottom3 = 0x7f02000b;

        public static final int bottom33 = 0x7f02000c;

        public static final int bottom33_hover = 0x7f02000d;

        public static final int bottom3_hover = 0x7f02000e;

        public static final int bottom4 = 0x7f02000f;

        public static final int bottom44 = 0x7f020010;

        public static final int bottom44_hover = 0x7f020011;

        public static final int bottom4_hover = 0x7f020012;

        public static final int bottom5 = 0x7f020013;

        public static final int bottom5_hover = 0x7f020014;

        public static final int card_background_default = 0x7f020015;

        public static final int cart_top = 0x7f020016;

        public static final int corner_no_top_line = 0x7f020017;

        public static final int corner_view3 = 0x7f020018;

        public static final int details_img = 0x7f020019;

        public static final int dir_choose = 0x7f02001a;

        public static final int down_arrow = 0x7f02001b;

        public static final int enterbg = 0x7f02001c;

        public static final int expand = 0x7f02001d;

        public static final int fabu_article = 0x7f02001e;

        public static final int grid_bg = 0x7f02001f;

        public static final int guide_1 = 0x7f020020;

        public static final int guide_2 = 0x7f020021;

        public static final int guide_3 = 0x7f020022;

        public static final int ic_action_a = 0x7f020023;

        public static final int ic_launcher = 0x7f020024;

        public static final int ic_pause_playcontrol_focussed = 0x7f020025;

        public static final int ic_pause_playcontrol_normal = 0x7f020026;

        public static final int ic_pause_playcontrol_pressed = 0x7f020027;

        public static final int ic_play_action_focussed = 0x7f020028;

        public static final int ic_play_action_normal = 0x7f020029;

        public static final int ic_play_action_pressed = 0x7f02002a;

        public static final int ic_play_playcontrol_focussed = 0x7f02002b;

        public static final int ic_play_playcontrol_normal = 0x7f02002c;

        public static final int ic_play_playcontrol_pressed = 0x7f02002d;

        public static final int ic_title = 0x7f02002e;

        public static final int index_left = 0x7f02002f;

        public static final int index_logo = 0x7f020030;

        public static final int index_search = 0x7f020031;

        public static final int index_top_left = 0x7f020032;

        public static final int indexbg = 0x7f020033;

        public static final int jiahao = 0x7f020034;

        public static final int jiantou = 0x7f020035;

        public static final int jpush_notification_icon = 0x7f020036;

        public static final int linearlayout = 0x7f020037;

        public static final int load_failed = 0x7f020038;

        public static final int load_succeed = 0x7f020039;

        public static final int loadbg = 0x7f02003a;

        public static final int loading = 0x7f02003b;

        public static final int loading2 = 0x7f02003c;

        public static final int logo = 0x7f02003d;

        public static final int mm_title_back_btn = 0x7f02003e;

        public static final int mm_title_back_focused = 0x7f02003f;

        public static final int mm_title_back_normal = 0x7f020040;

        public static final int mm_title_back_pressed = 0x7f020041;

        public static final int mmtitle_bg_alpha = 0x7f020042;

        public static final int movie = 0x7f020043;

        public static final int nonet = 0x7f020044;

        public static final int nonet2 = 0x7f020045;

        public static final int onepx = 0x7f020046;

        public static final int pic_dir = 0x7f020047;

        public static final int picture_unselected = 0x7f020048;

        public static final int pictures_no = 0x7f020049;

        public static final int pictures_selected = 0x7f02004a;

        public static final int player_bg_gradient_dark = 0x7f02004b;

        public static final int progress_medium = 0x7f02004c;

        public static final int pull_icon_big = 0x7f02004d;

        public static final int pullup_icon_big = 0x7f02004e;

        public static final int refresh_failed = 0x7f02004f;

        public static final int refresh_succeed = 0x7f020050;

        public static final int refreshing = 0x7f020051;

        public static final int scrubber_disabled = 0x7f020052;

        public static final int scrubber_focussed = 0x7f020053;

        public static final int scrubber_normal = 0x7f020054;

        public static final int scrubber_pressed = 0x7f020055;

        public static final int search = 0x7f020056;

        public static final int search_button = 0x7f020057;

        public static final int shadow7 = 0x7f020058;

        public static final int shaidan = 0x7f020059;

        public static final int sharelogo = 0x7f02005a;

        public static final int star_icon = 0x7f02005b;

        public static final int upload_corner = 0x7f02005c;

        public static final int upload_corner_down = 0x7f02005d;

        public static final int upload_corner_up = 0x7f02005e;

        public static final int videos_by_google_banner = 0x7f02005f;

        public static final int videos_by_google_icon = 0x7f020060;

        public static final int wife_refresh = 0x7f020061;

        public static final int wife_set = 0x7f020062;
    }

    public static final class id {

        public static final int about_version_code = 0x7f08000e;

        public static final int auto_focus = 0x7f080000;

        public static final int bottom1 = 0x7f080023;

        public static final int bottom11 = 0x7f080035;

        public static final int bottom11_bg = 0x7f080036;

        public static final int bottom11_text = 0x7f080037;

        public static final int bottom1_bg = 0x7f080024;

        public static final int bottom1_text = 0x7f080025;

        public static final int bottom2 = 0x7f080026;

        public static final int bottom22 = 0x7f080038;

        public static final int bottom22_bg = 0x7f080039;

        public static final int bottom22_text = 0x7f08003a;

        public static final int bottom2_bg = 0x7f080027;

        public static final int bottom2_text = 0x7f080028;

        public static final int bottom3 = 0x7f080029;

        public static final int bottom33 = 0x7f08003b;

        public static final int bottom33_bg = 0x7f08003c;

        public static final int bottom33_text = 0x7f08003e;

        public static final int bottom3_bg = 0x7f08002a;

        public static final int bottom3_text = 0x7f08002c;

        public static final int bottom4 = 0x7f08002d;

        public static final int bottom44 = 0x7f08003f;

        public static final int bottom44_bg = 0x7f080040;

        public static final int bottom44_text = 0x7f080041;

        public static final int bottom4_bg = 0x7f08002e;

        public static final int bottom4_text = 0x7f080030;

        public static final int bottom5 = 0x7f080031;

        public static final int bottom5_bg = 0x7f080032;

        public static final int bottom5_text = 0x7f080033;

        public static final int bottomContent = 0x7f080022;

        public static final int button_back = 0x7f080043;

        public static final int c_bottomContent = 0x7f080034;

        public static final int cancel = 0x7f08005e;

        public static final int cart_num = 0x7f08002f;

        public static final int choose_cancel = 0x7f080060;

        public static final int choose_end = 0x7f08005f;

        public static final int decode = 0x7f080001;

        public static final int decode_failed = 0x7f080002;

        public static final int decode_succeeded = 0x7f080003;

        public static final int dialog_content = 0x7f08004a;

        public static final int encode_failed = 0x7f080004;

        public static final int encode_succeeded = 0x7f080005;

        public static final int frame_layout = 0x7f08001e;

        public static final int gridview = 0x7f08000c;

        public static final int guide1 = 0x7f080065;

        public static final int guide2 = 0x7f080066;

        public static final int guide3 = 0x7f080067;

        public static final int guidePages = 0x7f080014;

        public static final int head_view = 0x7f080056;

        public static final int icon = 0x7f080045;

        public static final int id_bottom_ly = 0x7f080062;

        public static final int id_choose_dir = 0x7f080063;

        public static final int id_dir_item_count = 0x7f080050;

        public static final int id_dir_item_image = 0x7f08004e;

        public static final int id_dir_item_name = 0x7f08004f;

        public static final int id_gridView = 0x7f080061;

        public static final int id_item_image = 0x7f08004b;

        public static final int id_item_select = 0x7f08004c;

        public static final int id_list_dir = 0x7f08004d;

        public static final int id_total_count = 0x7f080064;

        public static final int id_tv_loadingmsg = 0x7f080049;

        public static final int include1 = 0x7f080012;

        public static final int launch_product_query = 0x7f080006;

        public static final int linearLayout1 = 0x7f080013;

        public static final int linearLayout2 = 0x7f080015;

        public static final int loadingImageView = 0x7f080048;

        public static final int loading_icon = 0x7f080053;

        public static final int loadmore_view = 0x7f080051;

        public static final int loadstate_iv = 0x7f080055;

        public static final int loadstate_tv = 0x7f080054;

        public static final int mask = 0x7f080042;

        public static final int net_refresh = 0x7f080021;

        public static final int net_set = 0x7f080020;

        public static final int noConnect = 0x7f08001f;

        public static final int notice_num = 0x7f08002b;

        public static final int notice_num2 = 0x7f08003d;

        public static final int pop_camera = 0x7f08005c;

        public static final int pop_img_list = 0x7f08005d;

        public static final int preview_view = 0x7f080010;

        public static final int pull_icon = 0x7f080057;

        public static final int pullup_icon = 0x7f080052;

        public static final int quit = 0x7f080007;

        public static final int refresh_view = 0x7f08005b;

        public static final int refreshing_icon = 0x7f080058;

        public static final int restart_preview = 0x7f080008;

        public static final int return_scan_result = 0x7f080009;

        public static final int rootView = 0x7f080017;

        public static final int search_book_contents_failed = 0x7f08000a;

        public static final int search_book_contents_succeeded = 0x7f08000b;

        public static final int split = 0x7f08000f;

        public static final int state_iv = 0x7f08005a;

        public static final int state_tv = 0x7f080059;

        public static final int text = 0x7f080047;

        public static final int textview_title = 0x7f080044;

        public static final int title = 0x7f080046;

        public static final int titleContent = 0x7f080018;

        public static final int title_back = 0x7f080019;

        public static final int title_index = 0x7f08001a;

        public static final int title_text = 0x7f08001b;

        public static final int top_right = 0x7f08001d;

        public static final int top_right_cart = 0x7f08001c;

        public static final int viewGroup = 0x7f080016;

        public static final int viewfinder_view = 0x7f080011;

        public static final int webview = 0x7f08000d;
    }

    public static final class layout {

        public static final int activity_capture = 0x7f030000;

        public static final int activity_guide = 0x7f030001;

        public static final int activity_main = 0x7f030002;

        public static final int activity_title = 0x7f030003;

        public static final int customer_notitfication_layout = 0x7f030004;

        public static final int customprogressdialog = 0x7f030005;

        public static final int dialog_content = 0x7f030006;

        public static final int enterbg = 0x7f030007;

        public static final int file_upload_test = 0x7f030008;

        public static final int grid_item = 0x7f030009;

        public static final int list_dir = 0x7f03000a;

        public static final int list_dir_item = 0x7f03000b;

        public static final int load_more = 0x7f03000c;

        public static final int pay_result = 0x7f03000d;

        public static final int refresh_head = 0x7f03000e;

        public static final int tabfragment = 0x7f03000f;

        public static final int tabfragment_b = 0x7f030010;

        public static final int tabfragment_c = 0x7f030011;

        public static final int tabfragment_d = 0x7f030012;

        public static final int tabfragment_nodown = 0x7f030013;

        public static final int upload_choose = 0x7f030014;

        public static final int upload_list = 0x7f030015;

        public static final int viewpager_page1 = 0x7f030016;

        public static final int viewpager_page2 = 0x7f030017;

        public static final int viewpager_page3 = 0x7f030018;
    }

    public static final class raw {

        public static final int beep = 0x7f050000;

        public static final int realm_properties = 0x7f050001;
    }

    public static final class string {

        public static final int action_settings = 0x7f090001;

        public static final int add_staff = 0x7f09001b;

        public static final int addbaoming = 0x7f09002f;

        public static final int alias_hint = 0x7f090035;

        public static final int all_img = 0x7f090031;

        public static final int app_back = 0x7f09001c;

        public static final int app_cancel = 0x7f09001e;

        public static final int app_continue = 0x7f09001f;

        public static final int app_delete = 0x7f090024;

        public static final int app_edit = 0x7f09002b;

        public static final int app_find = 0x7f090028;

        public static final int app_finish = 0x7f090027;

        public static final int app_name = 0x7f090000;

        public static final int app_nextstep = 0x7f090025;

        public static final int app_ok = 0x7f09001d;

        public static final int app_prevstep = 0x7f090026;

        public static final int app_save = 0x7f090023;

        public static final int app_send = 0x7f090021;

        public static final int app_set = 0x7f090022;

        public static final int app_tip = 0x7f090020;

        public static final int applet_seccode_fail_tip = 0x7f09003f;

        public static final int applet_seccode_tip = 0x7f09003e;

        public static final int applet_secimg_change = 0x7f09003d;

        public static final int applet_secimg_title = 0x7f09003c;

        public static final int back_shanghu = 0x7f09002d;

        public static final int bc_pay = 0x7f09008e;

        public static final int bc_pay_goto_wx = 0x7f090090;

        public static final int bc_pay_wx_title = 0x7f09008f;

        public static final int bottom11_text = 0x7f090008;

        public static final int bottom1_text = 0x7f090003;

        public static final int bottom22_text = 0x7f090009;

        public static final int bottom2_text = 0x7f090004;

        public static final int bottom33_text = 0x7f09000a;

        public static final int bottom3_text = 0x7f090005;

        public static final int bottom44_text = 0x7f09000b;

        public static final int bottom4_text = 0x7f090006;

        public static final int bottom5_text = 0x7f090007;

        public static final int buy_record = 0x7f09000d;

        public static final int cart_num = 0x7f090030;

        public static final int cart_text = 0x7f090017;

        public static final int check_pay = 0x7f090081;

        public static final int check_timeline_supported = 0x7f090055;

        public static final int enter = 0x7f09004f;

        public static final int errcode_cancel = 0x7f09005e;

        public static final int errcode_deny = 0x7f09005f;

        public static final int errcode_success = 0x7f09005d;

        public static final int errcode_unknown = 0x7f090060;

        public static final int error_alias_empty = 0x7f090038;

        public static final int error_network = 0x7f09003b;

        public static final int error_style_empty = 0x7f090037;

        public static final int error_tag_empty = 0x7f090039;

        public static final int error_tag_gs_empty = 0x7f09003a;

        public static final int fmt_afternoon = 0x7f09004b;

        public static final int fmt_date = 0x7f090041;

        public static final int fmt_datetime = 0x7f090043;

        public static final int fmt_dawn = 0x7f090048;

        public static final int fmt_evening = 0x7f09004c;

        public static final int fmt_iap_err = 0x7f09004e;

        public static final int fmt_in60min = 0x7f090046;

        public static final int fmt_justnow = 0x7f090047;

        public static final int fmt_longdate = 0x7f090042;

        public static final int fmt_longtime = 0x7f090045;

        public static final int fmt_morning = 0x7f090049;

        public static final int fmt_noon = 0x7f09004a;

        public static final int fmt_patime = 0x7f090044;

        public static final int fmt_pre_yesterday = 0x7f09004d;

        public static final int get_access_token_fail = 0x7f090087;

        public static final int get_access_token_succ = 0x7f090086;

        public static final int get_from_wx_title = 0x7f090057;

        public static final int get_prepayid_fail = 0x7f09008b;

        public static final int get_prepayid_succ = 0x7f09008a;

        public static final int get_token_from_weixin = 0x7f09007b;

        public static final int getting_access_token = 0x7f090085;

        public static final int getting_prepayid = 0x7f090088;

        public static final int goto_fav = 0x7f090053;

        public static final int goto_pay = 0x7f090052;

        public static final int goto_send = 0x7f090051;

        public static final int hello_world = 0x7f090002;

        public static final int img_num = 0x7f090032;

        public static final int indextext = 0x7f09001a;

        public static final int input_openid = 0x7f090062;

        public static final int input_package_value = 0x7f090083;

        public static final int input_reqkey = 0x7f090082;

        public static final int input_scope = 0x7f090063;

        public static final int input_sign = 0x7f090084;

        public static final int invoke_ip = 0x7f09005b;

        public static final int is_timeline = 0x7f090066;

        public static final int launch_from_wx = 0x7f090061;

        public static final int launch_wx = 0x7f090054;

        public static final int load_fail = 0x7f090016;

        public static final int load_succeed = 0x7f090015;

        public static final int loading = 0x7f090018;

        public static final int neterror = 0x7f09002e;

        public static final int noConnect = 0x7f090019;

        public static final int out_app_tips = 0x7f09002c;

        public static final int pay__pre_by_wxap = 0x7f09007f;

        public static final int pay_by_wx_title = 0x7f090059;

        public static final int pay_by_wxap = 0x7f090080;

        public static final int pay_result_callback_msg = 0x7f09008d;

        public static final int pay_result_tip = 0x7f09008c;

        public static final int paying = 0x7f090089;

        public static final int pop_camera = 0x7f090091;

        public static final int pop_img_list = 0x7f090092;

        public static final int prepay_id_value = 0x7f09005c;

        public static final int prepay_id_wx_text = 0x7f09005a;

        public static final int pull_to_refresh = 0x7f09000e;

        public static final int pullup_to_load = 0x7f090013;

        public static final int receive = 0x7f090065;

        public static final int refresh_fail = 0x7f090012;

        public static final int refresh_succeed = 0x7f090011;

        public static final int refreshing = 0x7f090010;

        public static final int reg = 0x7f090050;

        public static final int register_as_weixin_app_sender = 0x7f09007a;

        public static final int release_to_load = 0x7f090014;

        public static final int release_to_refresh = 0x7f09000f;

        public static final int scan_text = 0x7f09000c;

        public static final int send = 0x7f090064;

        public static final int send_appdata = 0x7f090071;

        public static final int send_emoji = 0x7f090072;

        public static final int send_file = 0x7f09006b;

        public static final int send_file_file_not_exist = 0x7f09006c;

        public static final int send_img = 0x7f090069;

        public static final int send_img_file_not_exist = 0x7f09006a;

        public static final int send_music = 0x7f09006e;

        public static final int send_pic = 0x7f09006d;

        public static final int send_text = 0x7f090067;

        public static final int send_text_default = 0x7f090068;

        public static final int send_to_wx_title = 0x7f090056;

        public static final int send_video = 0x7f09006f;

        public static final int send_webpage = 0x7f090070;

        public static final int share = 0x7f090029;

        public static final int share_appdata_to_weixin = 0x7f090079;

        public static final int share_music_to_weixin = 0x7f090077;

        public static final int share_pic_to_weixin = 0x7f090076;

        public static final int share_text_default = 0x7f090074;

        public static final int share_text_to_weixin = 0x7f090073;

        public static final int share_url_to_weixin = 0x7f090075;

        public static final int share_video_to_weixin = 0x7f090078;

        public static final int show_from_wx_tip = 0x7f09007d;

        public static final int show_from_wx_title = 0x7f090058;

        public static final int style_hint = 0x7f090036;

        public static final int tag_hint = 0x7f090034;

        public static final int unifiedorder_v3_wx = 0x7f09007e;

        public static final int unregister_from_weixin = 0x7f09007c;

        public static final int upload_queding = 0x7f090033;

        public static final int verify_password_null_tip = 0x7f090040;

        public static final int yulan = 0x7f09002a;
    }

    public static final class style {

        public static final int AnimationBottomFade = 0x7f0b0007;

        public static final int AppBaseTheme = 0x7f0b0000;

        public static final int AppTheme = 0x7f0b0001;

        public static final int CustomDialog = 0x7f0b0002;

        public static final int CustomProgressDialog = 0x7f0b0003;

        public static final int NavPage = 0x7f0b0004;

        public static final int TitleText = 0x7f0b0005;

        public static final int anim_popup_dir = 0x7f0b0006;
    }
}
