package com.qihoo360.saoma;

public final class R {
    public R() {
    }


    public static final class anim {
        public static final int common_loading_rotate = 0x7f040000;

        public anim() {
        }
    }


    public static final class attr {
        public static final int btn_icon = 0x7f01000f;
        public static final int btn_text = 0x7f010010;
        public static final int btn_text_color = 0x7f010011;
        public static final int button = 0x7f01000b;
        public static final int button_background = 0x7f01000c;
        public static final int button_bg = 0x7f010016;
        public static final int charging_icon_charging = 0x7f01001e;
        public static final int charging_icon_normal = 0x7f01001d;
        public static final int charging_text = 0x7f01001c;
        public static final int color_current = 0x7f010021;
        public static final int color_normal = 0x7f01001f;
        public static final int color_total = 0x7f010020;
        public static final int enable_checkbox = 0x7f01000a;
        public static final int fromDegrees = 0x7f010017;
        public static final int grow_direction = 0x7f010022;
        public static final int icon = 0x7f010003;
        public static final int img_right = 0x7f01000d;
        public static final int key = 0x7f010014;
        public static final int majorWeight = 0x7f010023;
        public static final int maxColCount = 0x7f01001b;
        public static final int minorWeight = 0x7f010024;
        public static final int paddingTop = 0x7f010006;
        public static final int radius = 0x7f010019;
        public static final int second_radius = 0x7f01001a;
        public static final int show_new = 0x7f01000e;
        public static final int show_summary = 0x7f010009;
        public static final int size = 0x7f010013;
        public static final int summary = 0x7f010007;
        public static final int summarySize = 0x7f010008;
        public static final int text = 0x7f010012;
        public static final int textColor = 0x7f010000;
        public static final int textSize = 0x7f010001;
        public static final int title = 0x7f010004;
        public static final int titleSize = 0x7f010005;
        public static final int toDegrees = 0x7f010018;
        public static final int type = 0x7f010002;
        public static final int value = 0x7f010015;

        public attr() {
        }
    }


    public static final class color {
        public static final int album_press = 0x7f060019;
        public static final int album_unpress = 0x7f06001a;
        public static final int bar_code_black_line = 0x7f060014;
        public static final int bar_code_bubble_text = 0x7f060016;
        public static final int barcode_recognize_result_bg = 0x7f060012;
        public static final int barcode_select_picture_text = 0x7f060013;
        public static final int card_list_press_color = 0x7f06001d;
        public static final int common_bg_color_3 = 0x7f060008;
        public static final int common_bg_color_4 = 0x7f060009;
        public static final int common_bg_color_5 = 0x7f06000a;
        public static final int common_dlg_bar_btn_pressed = 0x7f060010;
        public static final int common_dlg_bar_divider = 0x7f06000f;
        public static final int common_font_color_1 = 0x7f060000;
        public static final int common_font_color_10 = 0x7f060007;
        public static final int common_font_color_11 = 0x7f060021;
        public static final int common_font_color_12 = 0x7f060022;
        public static final int common_font_color_2 = 0x7f060001;
        public static final int common_font_color_3 = 0x7f060002;
        public static final int common_font_color_4 = 0x7f060003;
        public static final int common_font_color_6 = 0x7f060004;
        public static final int common_font_color_7 = 0x7f060005;
        public static final int common_font_color_9 = 0x7f060006;
        public static final int common_font_color_selector_2 = 0x7f060023;
        public static final int common_grey_color1 = 0x7f06000b;
        public static final int common_title_bar_pressed = 0x7f06000d;
        public static final int common_title_bg_color = 0x7f06000e;
        public static final int common_transparent = 0x7f06000c;
        public static final int dialog_button_normal_color = 0x7f060020;
        public static final int dialog_button_press_color = 0x7f06001f;
        public static final int dialog_button_unpress = 0x7f060018;
        public static final int dialog_text = 0x7f060011;
        public static final int list_title_settings_text = 0x7f060017;
        public static final int longclickable_textview_press = 0x7f06001e;
        public static final int title_bar_back_press = 0x7f06001c;
        public static final int transparent = 0x7f06001b;
        public static final int white = 0x7f060015;

        public color() {
        }
    }


    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f050013;
        public static final int activity_vertical_margin = 0x7f050014;
        public static final int bar_code_height = 0x7f05000e;
        public static final int barcode_scan_frame_diminish = 0x7f05000f;
        public static final int common_btn_bar2_height = 0x7f05000b;
        public static final int common_btn_bar_height = 0x7f05000a;
        public static final int common_dialog_bg_radius = 0x7f05000d;
        public static final int common_divider_width = 0x7f05000c;
        public static final int common_font_size_c = 0x7f050000;
        public static final int common_font_size_d = 0x7f050001;
        public static final int common_font_size_e = 0x7f050002;
        public static final int common_font_size_f = 0x7f050003;
        public static final int common_font_size_g = 0x7f050010;
        public static final int common_list_row_height_1 = 0x7f050004;
        public static final int common_list_row_height_2 = 0x7f050005;
        public static final int common_list_row_height_3 = 0x7f050006;
        public static final int common_titlebar_content_height = 0x7f050007;
        public static final int common_titlebar_height = 0x7f050011;
        public static final int common_titlebar_setting_height = 0x7f050008;
        public static final int common_titlebar_setting_min_width = 0x7f050009;
        public static final int common_titlebar_shadow_height = 0x7f050012;

        public dimen() {
        }
    }


    public static final class drawable {
        public static final int album_background = 0x7f020000;
        public static final int arrow_back_selector = 0x7f020001;
        public static final int arrow_background = 0x7f020002;
        public static final int arrow_press = 0x7f020003;
        public static final int arrow_unpress = 0x7f020004;
        public static final int barcode_press = 0x7f020005;
        public static final int barcode_scan_cursor = 0x7f020006;
        public static final int barcode_scan_frame = 0x7f020007;
        public static final int barcode_unpress = 0x7f020008;
        public static final int common_bar_btn_container = 0x7f020009;
        public static final int common_bar_btn_lb = 0x7f02000a;
        public static final int common_bar_btn_mb = 0x7f02000b;
        public static final int common_bar_btn_rb = 0x7f02000c;
        public static final int common_bottom_btn_bg = 0x7f02000d;
        public static final int common_btn_a_txt_color = 0x7f02000e;
        public static final int common_btn_b = 0x7f02000f;
        public static final int common_btn_b_disabled = 0x7f020010;
        public static final int common_btn_b_normal = 0x7f020011;
        public static final int common_btn_b_pressed = 0x7f020012;
        public static final int common_btn_close1 = 0x7f020013;
        public static final int common_btn_d = 0x7f020014;
        public static final int common_btn_d_normal = 0x7f020015;
        public static final int common_btn_d_pressed = 0x7f020016;
        public static final int common_btn_d_txt_color = 0x7f020017;
        public static final int common_btn_e = 0x7f020018;
        public static final int common_btn_e_disabled = 0x7f020019;
        public static final int common_btn_e_normal = 0x7f02001a;
        public static final int common_btn_e_pressed = 0x7f02001b;
        public static final int common_checkbox1_checked = 0x7f02001c;
        public static final int common_checkbox1_checked_disabled = 0x7f02001d;
        public static final int common_checkbox1_halfchecked = 0x7f02001e;
        public static final int common_checkbox1_halfchecked_disabled = 0x7f02001f;
        public static final int common_checkbox1_unchecked = 0x7f020020;
        public static final int common_checkbox1_unchecked_disabled = 0x7f020021;
        public static final int common_close1_normal = 0x7f020022;
        public static final int common_close1_pressed = 0x7f020023;
        public static final int common_dialog_shadow = 0x7f020024;
        public static final int common_dialog_shape = 0x7f020025;
        public static final int common_icon15 = 0x7f020026;
        public static final int common_icon29 = 0x7f020027;
        public static final int common_list_row1 = 0x7f020028;
        public static final int common_list_row1_frame_b = 0x7f020029;
        public static final int common_list_row1_frame_b_normal = 0x7f02002a;
        public static final int common_list_row1_frame_b_pressed = 0x7f02002b;
        public static final int common_list_row1_frame_t = 0x7f02002c;
        public static final int common_list_row1_frame_t_normal = 0x7f02002d;
        public static final int common_list_row1_frame_t_pressed = 0x7f02002e;
        public static final int common_list_row1_frame_tb = 0x7f02002f;
        public static final int common_list_row1_frame_tb_normal = 0x7f020030;
        public static final int common_list_row1_frame_tb_pressed = 0x7f020031;
        public static final int common_loading_inside = 0x7f020032;
        public static final int common_loading_outside = 0x7f020033;
        public static final int common_switch_green_disable = 0x7f020034;
        public static final int common_switch_green_enable = 0x7f020035;
        public static final int common_switch_grey_disable = 0x7f020036;
        public static final int common_switch_grey_enable = 0x7f020037;
        public static final int common_switch_red_disable = 0x7f020038;
        public static final int common_switch_red_enable = 0x7f020039;
        public static final int common_title_bar_back = 0x7f02003a;
        public static final int common_title_bar_more = 0x7f02003b;
        public static final int common_title_bar_setting_btn = 0x7f02003c;
        public static final int common_title_bar_setting_btn_normal = 0x7f02003d;
        public static final int common_title_bar_setting_btn_pressed = 0x7f02003e;
        public static final int common_title_right = 0x7f02003f;
        public static final int dial_press = 0x7f020040;
        public static final int dial_unpress = 0x7f020041;
        public static final int dialog_background = 0x7f020042;
        public static final int dialog_button_background = 0x7f020043;
        public static final int dialog_button_press = 0x7f020044;
        public static final int dialog_button_selector = 0x7f020045;
        public static final int dialog_title_bg = 0x7f020046;
        public static final int error = 0x7f020047;
        public static final int flash_off = 0x7f020048;
        public static final int flash_on = 0x7f020049;
        public static final int green_button = 0x7f02004a;
        public static final int green_button_press = 0x7f02004b;
        public static final int green_button_unpress = 0x7f02004c;
        public static final int longclickable_textview_background = 0x7f02004d;
        public static final int menubar_back_n = 0x7f02004e;
        public static final int namecard_dial_background = 0x7f02004f;
        public static final int nointernet = 0x7f020050;
        public static final int qrcode_press = 0x7f020051;
        public static final int qrcode_unpress = 0x7f020052;
        public static final int setting_item_selector = 0x7f020053;
        public static final int video_loading = 0x7f020054;
        public static final int video_loading_bg = 0x7f020055;
        public static final int video_loading_icon = 0x7f020056;

        public drawable() {
        }
    }


    public static final class id {
        public static final int barcode_back = 0x7f09000d;
        public static final int barcode_barcode = 0x7f090012;
        public static final int barcode_barcode_text = 0x7f090013;
        public static final int barcode_bottom_part = 0x7f090020;
        public static final int barcode_camera_switch = 0x7f09003f;
        public static final int barcode_center = 0x7f09000b;
        public static final int barcode_content_part = 0x7f09001f;
        public static final int barcode_copyable_content_area1 = 0x7f09001c;
        public static final int barcode_copyable_content_area2 = 0x7f09001d;
        public static final int barcode_copyable_content_area3 = 0x7f09001e;
        public static final int barcode_flashlight = 0x7f09000f;
        public static final int barcode_id1 = 0x7f090014;
        public static final int barcode_id2 = 0x7f090015;
        public static final int barcode_id3 = 0x7f090016;
        public static final int barcode_id4 = 0x7f090017;
        public static final int barcode_layout = 0x7f090009;
        public static final int barcode_qrcode = 0x7f090010;
        public static final int barcode_qrcode_text = 0x7f090011;
        public static final int barcode_result = 0x7f09001a;
        public static final int barcode_result_logo = 0x7f090019;
        public static final int barcode_round = 0x7f09000a;
        public static final int barcode_scan__layout = 0x7f090022;
        public static final int barcode_scan_doing_layout = 0x7f090023;
        public static final int barcode_scan_result_error_bottom_layout = 0x7f09003a;
        public static final int barcode_scan_result_error_bottom_text = 0x7f090039;
        public static final int barcode_scan_result_error_content_area = 0x7f09003b;
        public static final int barcode_scan_result_error_content_text = 0x7f09003c;
        public static final int barcode_scan_result_error_layout = 0x7f090036;
        public static final int barcode_scan_result_error_top_layout = 0x7f090037;
        public static final int barcode_scan_result_error_top_text = 0x7f090038;
        public static final int barcode_scan_result_success_company = 0x7f090030;
        public static final int barcode_scan_result_success_company_text = 0x7f090031;
        public static final int barcode_scan_result_success_country = 0x7f09002d;
        public static final int barcode_scan_result_success_country_text = 0x7f09002e;
        public static final int barcode_scan_result_success_id = 0x7f090027;
        public static final int barcode_scan_result_success_id_text = 0x7f090028;
        public static final int barcode_scan_result_success_name = 0x7f09002a;
        public static final int barcode_scan_result_success_name_text = 0x7f09002b;
        public static final int barcode_scan_result_success_price = 0x7f090033;
        public static final int barcode_scan_result_success_price_text = 0x7f090034;
        public static final int barcode_scan_result_sucess_company_layout = 0x7f09002f;
        public static final int barcode_scan_result_sucess_content = 0x7f090025;
        public static final int barcode_scan_result_sucess_country_layout = 0x7f09002c;
        public static final int barcode_scan_result_sucess_data_origin_text = 0x7f090035;
        public static final int barcode_scan_result_sucess_id_layout = 0x7f090026;
        public static final int barcode_scan_result_sucess_layout = 0x7f090024;
        public static final int barcode_scan_result_sucess_name_layout = 0x7f090029;
        public static final int barcode_scan_result_sucess_price_layout = 0x7f090032;
        public static final int barcode_scanner = 0x7f09003d;
        public static final int barcode_skip_danger = 0x7f09001b;
        public static final int barcode_title = 0x7f09000c;
        public static final int barcodefail_back = 0x7f090045;
        public static final int barcodefail_continue = 0x7f090042;
        public static final int barcodefail_img_1 = 0x7f090041;
        public static final int barcodefail_rl = 0x7f090044;
        public static final int camera_error_dialog_button_ensure = 0x7f090046;
        public static final int common_btn_bar = 0x7f090059;
        public static final int common_btn_left = 0x7f090049;
        public static final int common_btn_middle = 0x7f09004a;
        public static final int common_btn_right = 0x7f09004b;
        public static final int common_check = 0x7f09004c;
        public static final int common_check_root = 0x7f09004d;
        public static final int common_dialog_root = 0x7f090050;
        public static final int common_img_back = 0x7f090067;
        public static final int common_img_button = 0x7f09004e;
        public static final int common_img_icon = 0x7f09005b;
        public static final int common_img_right = 0x7f090061;
        public static final int common_img_setting = 0x7f090069;
        public static final int common_img_title_left = 0x7f090053;
        public static final int common_img_title_right = 0x7f090055;
        public static final int common_ll_bottom = 0x7f090058;
        public static final int common_ll_btns = 0x7f090048;
        public static final int common_ll_content = 0x7f090056;
        public static final int common_ll_content_parent = 0x7f090051;
        public static final int common_ll_left = 0x7f09005a;
        public static final int common_ll_middle = 0x7f09005c;
        public static final int common_ll_right = 0x7f09005f;
        public static final int common_ll_root = 0x7f090047;
        public static final int common_ll_title_bar = 0x7f090052;
        public static final int common_loading_bg = 0x7f090063;
        public static final int common_loading_icon = 0x7f090062;
        public static final int common_loading_symbol = 0x7f090065;
        public static final int common_loading_text = 0x7f090064;
        public static final int common_red_point = 0x7f09006a;
        public static final int common_title_bar_shadow = 0x7f09006b;
        public static final int common_titlebar_root = 0x7f090066;
        public static final int common_tv_content = 0x7f09004f;
        public static final int common_tv_setting = 0x7f090068;
        public static final int common_tv_status = 0x7f090060;
        public static final int common_tv_summary = 0x7f09005e;
        public static final int common_tv_title = 0x7f09005d;
        public static final int common_txt_content = 0x7f090057;
        public static final int common_txt_title = 0x7f090054;
        public static final int container = 0x7f09003e;
        public static final int decodefail_back = 0x7f09006d;
        public static final int decodefail_continue = 0x7f090070;
        public static final int decodefail_imageview = 0x7f09006e;
        public static final int decodefail_ll = 0x7f09006f;
        public static final int decodefail_rl = 0x7f09006c;
        public static final int itemshow_back = 0x7f090071;
        public static final int itemshow_barcode = 0x7f090073;
        public static final int itemshow_company = 0x7f090076;
        public static final int itemshow_country = 0x7f090075;
        public static final int itemshow_detail = 0x7f090077;
        public static final int itemshow_name = 0x7f090072;
        public static final int itemshow_price = 0x7f090074;
        public static final int main_title = 0x7f090021;
        public static final int mask = 0x7f090008;
        public static final int namecard_add = 0x7f09007d;
        public static final int namecard_address = 0x7f09007c;
        public static final int namecard_back = 0x7f090078;
        public static final int namecard_email = 0x7f09007b;
        public static final int namecard_listview_item_tv = 0x7f09007e;
        public static final int namecard_listview_item_with_button_bn = 0x7f09007f;
        public static final int namecard_listview_item_with_button_tv = 0x7f090080;
        public static final int namecard_name = 0x7f090079;
        public static final int namecard_phonelist = 0x7f09007a;
        public static final int preview_mask_for_album = 0x7f090018;
        public static final int result_error_layout = 0x7f090040;
        public static final int surface = 0x7f090006;
        public static final int surface_container = 0x7f090005;
        public static final int surface_view_bg = 0x7f090007;
        public static final int textshow_back = 0x7f090081;
        public static final int textshow_copy = 0x7f090083;
        public static final int textshow_text = 0x7f090082;
        public static final int txt_content = 0x7f090043;
        public static final int url_cancel = 0x7f090004;
        public static final int url_continue = 0x7f090003;
        public static final int url_rl1 = 0x7f090000;
        public static final int url_table = 0x7f090002;
        public static final int url_tv1 = 0x7f090001;
        public static final int view_select_picture = 0x7f09000e;

        public id() {
        }
    }


    public static final class layout {
        public static final int activity_url = 0x7f030000;
        public static final int barcode_preview_layout = 0x7f030001;
        public static final int barcode_result_contact_landscape = 0x7f030002;
        public static final int barcode_result_contact_portrait = 0x7f030003;
        public static final int barcode_result_ex_activity = 0x7f030004;
        public static final int barcode_result_ex_content_malware_url = 0x7f030005;
        public static final int barcode_result_ex_content_net_exception = 0x7f030006;
        public static final int barcode_result_ex_content_net_problem = 0x7f030007;
        public static final int barcode_result_ex_content_safe_url = 0x7f030008;
        public static final int barcode_result_ex_content_unknown = 0x7f030009;
        public static final int barcode_result_view_landscape = 0x7f03000a;
        public static final int barcode_result_view_portrait = 0x7f03000b;
        public static final int barcode_scan_result_activity = 0x7f03000c;
        public static final int barcode_scan_result_portrait_view = 0x7f03000d;
        public static final int barcode_scanner_layout = 0x7f03000e;
        public static final int barcode_settings_activity = 0x7f03000f;
        public static final int barcodefail = 0x7f030010;
        public static final int camera_error_dialog = 0x7f030011;
        public static final int common_bottom_btns_bar1 = 0x7f030012;
        public static final int common_bottom_btns_bar2 = 0x7f030013;
        public static final int common_checkbox1 = 0x7f030014;
        public static final int common_dialog = 0x7f030015;
        public static final int common_list_row1 = 0x7f030016;
        public static final int common_loading_anim = 0x7f030017;
        public static final int common_title_bar = 0x7f030018;
        public static final int decodefail = 0x7f030019;
        public static final int itemshow = 0x7f03001a;
        public static final int namecard = 0x7f03001b;
        public static final int namecard_listview_item = 0x7f03001c;
        public static final int namecard_listview_item_with_button = 0x7f03001d;
        public static final int textshow = 0x7f03001e;

        public layout() {
        }
    }


    public static final class string {
        public static final int action_settings = 0x7f080044;
        public static final int bar_code_I_know = 0x7f080037;
        public static final int bar_code_btn_open_net = 0x7f08003b;
        public static final int bar_code_bubble_bottom = 0x7f08002f;
        public static final int bar_code_bubble_top = 0x7f08002e;
        public static final int bar_code_camera_block_cause = 0x7f080035;
        public static final int bar_code_camera_block_content = 0x7f080036;
        public static final int bar_code_camera_use_no_check = 0x7f080034;
        public static final int bar_code_checking = 0x7f080031;
        public static final int bar_code_continue = 0x7f080030;
        public static final int bar_code_create_shortcut = 0x7f080038;
        public static final int bar_code_create_shortcut_tip = 0x7f08002d;
        public static final int bar_code_no_create_shorcut = 0x7f080039;
        public static final int bar_code_opne_url = 0x7f08003e;
        public static final int bar_code_retry_check = 0x7f08003a;
        public static final int bar_code_scan_abort = 0x7f08003c;
        public static final int bar_code_scan_abort_retry = 0x7f08003d;
        public static final int bar_code_skip_danger = 0x7f08003f;
        public static final int bar_code_wifi_complete = 0x7f080042;
        public static final int bar_code_wifi_connecting = 0x7f080040;
        public static final int bar_code_wifi_error = 0x7f080041;
        public static final int barcode_add_contact_success = 0x7f080009;
        public static final int barcode_btn_save_contact = 0x7f08000d;
        public static final int barcode_camera_guide_content = 0x7f08000e;
        public static final int barcode_camera_guide_ok = 0x7f08000c;
        public static final int barcode_camera_result_one_dim_title = 0x7f080018;
        public static final int barcode_camera_result_title = 0x7f08000f;
        public static final int barcode_contact_had_added = 0x7f080008;
        public static final int barcode_copy = 0x7f080014;
        public static final int barcode_dial_to_button_text = 0x7f080013;
        public static final int barcode_insert_contract_err = 0x7f080007;
        public static final int barcode_mail_to_chooser_title = 0x7f080011;
        public static final int barcode_msg_add_contract_err = 0x7f080005;
        public static final int barcode_msg_view_contract_err = 0x7f080006;
        public static final int barcode_scan_doing_rotate = 0x7f080019;
        public static final int barcode_scan_result_error_content = 0x7f080024;
        public static final int barcode_scan_result_error_no_commodity_bottom = 0x7f080026;
        public static final int barcode_scan_result_error_no_commodity_confirm = 0x7f080027;
        public static final int barcode_scan_result_error_no_commodity_top = 0x7f080025;
        public static final int barcode_scan_result_error_no_network_bottom = 0x7f080029;
        public static final int barcode_scan_result_error_no_network_confirm = 0x7f08002a;
        public static final int barcode_scan_result_error_no_network_top = 0x7f080028;
        public static final int barcode_scan_result_success_company = 0x7f08001d;
        public static final int barcode_scan_result_success_country = 0x7f08001c;
        public static final int barcode_scan_result_success_details = 0x7f080023;
        public static final int barcode_scan_result_success_id = 0x7f08001a;
        public static final int barcode_scan_result_success_name = 0x7f08001b;
        public static final int barcode_scan_result_success_no_price = 0x7f080021;
        public static final int barcode_scan_result_success_price = 0x7f08001e;
        public static final int barcode_scan_result_success_price_symbol = 0x7f08001f;
        public static final int barcode_scan_result_success_price_unit = 0x7f080020;
        public static final int barcode_scan_result_sucess_data_origin = 0x7f080022;
        public static final int barcode_select_picture = 0x7f08000b;
        public static final int barcode_select_picture_can_not_recognize = 0x7f080010;
        public static final int barcode_service_url = 0x7f080048;
        public static final int barcode_settings_camera_monitor_summary = 0x7f080017;
        public static final int barcode_settings_camera_monitor_title = 0x7f080016;
        public static final int barcode_settings_title = 0x7f080015;
        public static final int barcode_sms_to_chooser_title = 0x7f080012;
        public static final int barcode_start_service_to_decode_err = 0x7f08000a;
        public static final int common_cancel = 0x7f080002;
        public static final int common_confirm = 0x7f080001;
        public static final int common_default = 0x7f080003;
        public static final int common_loading = 0x7f080000;
        public static final int common_setting = 0x7f080004;
        public static final int common_switch_checkbox_off = 0x7f08002c;
        public static final int common_switch_checkbox_on = 0x7f08002b;
        public static final int done = 0x7f080033;
        public static final int hello_world = 0x7f080045;
        public static final int safe_barcode = 0x7f080032;
        public static final int title_activity_decode_fail = 0x7f080043;
        public static final int title_activity_url = 0x7f080047;
        public static final int title_activity_url_show = 0x7f080046;

        public string() {
        }
    }


    public static final class style {
        public static final int QihooDialog = 0x7f070003;
        public static final int VideoProgressBar = 0x7f070002;
        public static final int activity_settings_divider = 0x7f070001;
        public static final int common_dialog = 0x7f070000;

        public style() {
        }
    }


    public static final class styleable {
        public static final int[] ChargingStatusView = {
                0x7f01001c, 0x7f01001d, 0x7f01001e
        };
        public static final int ChargingStatusView_charging_icon_charging = 2;
        public static final int ChargingStatusView_charging_icon_normal = 1;
        public static final int ChargingStatusView_charging_text = 0;
        public static final int[] CircleLayout = {
                0x7f010017, 0x7f010018, 0x7f010019, 0x7f01001a
        };
        public static final int CircleLayout_fromDegrees = 0;
        public static final int CircleLayout_radius = 2;
        public static final int CircleLayout_second_radius = 3;
        public static final int CircleLayout_toDegrees = 1;
        public static final int[] CommonLoadingAnim = {
                0x7f010012, 0x7f010013
        };
        public static final int CommonLoadingAnim_size = 1;
        public static final int CommonLoadingAnim_text = 0;
        public static final int[] DraggableGridView = {
                0x7f01001b
        };
        public static final int DraggableGridView_maxColCount = 0;
        public static final int[] FragmentArguments = {
                0x1010001
        };
        public static final int FragmentArguments_android_label = 0;
        public static final int[] PixProgressbar = {
                0x7f01001f, 0x7f010020, 0x7f010021, 0x7f010022
        };
        public static final int PixProgressbar_color_current = 2;
        public static final int PixProgressbar_color_normal = 0;
        public static final int PixProgressbar_color_total = 1;
        public static final int PixProgressbar_grow_direction = 3;
        public static final int[] WeightedLinearLayout = {
                0x7f010023, 0x7f010024
        };
        public static final int WeightedLinearLayout_majorWeight = 0;
        public static final int WeightedLinearLayout_minorWeight = 1;
        public static final int[] edit_text_extension = {
                0x7f010014, 0x7f010015, 0x7f010016
        };
        public static final int edit_text_extension_button_bg = 2;
        public static final int edit_text_extension_key = 0;
        public static final int edit_text_extension_value = 1;
        public static final int[] panel_button = {
                0x7f01000f, 0x7f010010, 0x7f010011
        };
        public static final int panel_button_btn_icon = 0;
        public static final int panel_button_btn_text = 1;
        public static final int panel_button_btn_text_color = 2;
        public static final int[] sysopti_pref = {
                0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e
        };
        public static final int sysopti_pref_button = 8;
        public static final int sysopti_pref_button_background = 9;
        public static final int sysopti_pref_enable_checkbox = 7;
        public static final int sysopti_pref_icon = 0;
        public static final int sysopti_pref_img_right = 10;
        public static final int sysopti_pref_paddingTop = 3;
        public static final int sysopti_pref_show_new = 11;
        public static final int sysopti_pref_show_summary = 6;
        public static final int sysopti_pref_summary = 4;
        public static final int sysopti_pref_summarySize = 5;
        public static final int sysopti_pref_title = 1;
        public static final int sysopti_pref_titleSize = 2;

        public styleable() {
        }
    }

}
