package com.cyrinix.book.main;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int addbookmark=0x7f020000;
        public static final int author_bottom_bg=0x7f020001;
        public static final int author_content_bg=0x7f020002;
        public static final int author_title_bg=0x7f020003;
        public static final int bookmark=0x7f020004;
        public static final int bookmarklogo=0x7f020005;
        public static final int cancelsearch=0x7f020006;
        public static final int catalog_bg=0x7f020007;
        public static final int checked=0x7f020008;
        public static final int cover=0x7f020009;
        public static final int delete=0x7f02000a;
        public static final int dosearch=0x7f02000b;
        public static final int ic_menu_bookinfo=0x7f02000c;
        public static final int ic_menu_day=0x7f02000d;
        public static final int ic_menu_next=0x7f02000e;
        public static final int ic_menu_night=0x7f02000f;
        public static final int ic_menu_preferences=0x7f020010;
        public static final int ic_menu_previous=0x7f020011;
        public static final int ic_menu_toc=0x7f020012;
        public static final int icon=0x7f020013;
        public static final int load=0x7f020014;
        public static final int next=0x7f020015;
        public static final int pagebd=0x7f020016;
        public static final int pagebd_n=0x7f020017;
        public static final int pagebg=0x7f020018;
        public static final int pagebg_n=0x7f020019;
        public static final int previous=0x7f02001a;
        public static final int prew=0x7f02001b;
        public static final int search=0x7f02001c;
        public static final int search_bg=0x7f02001d;
        public static final int search_disable=0x7f02001e;
        public static final int unchecked=0x7f02001f;
    }
    public static final class id {
        public static final int author_content=0x7f050003;
        public static final int author_info_content=0x7f050001;
        public static final int author_info_title=0x7f050000;
        public static final int author_title=0x7f050002;
        public static final int btn_cancel_bookmark=0x7f050009;
        public static final int btn_cancel_search=0x7f050013;
        public static final int btn_search=0x7f050012;
        public static final int catalog_bookname=0x7f050006;
        public static final int config_title=0x7f05000e;
        public static final int config_value_color=0x7f050010;
        public static final int config_value_text=0x7f05000f;
        public static final int item_logo=0x7f05000b;
        public static final int item_text=0x7f05000c;
        public static final int item_title=0x7f050014;
        public static final int item_trash=0x7f05000d;
        public static final int main_view=0x7f050005;
        public static final int result_content=0x7f05000a;
        public static final int text_bookmark=0x7f050008;
        public static final int text_search=0x7f050011;
        public static final int title_content=0x7f050007;
        public static final int top_layout=0x7f050004;
    }
    public static final class layout {
        public static final int author_item=0x7f030000;
        public static final int book_info=0x7f030001;
        public static final int book_matter_view=0x7f030002;
        public static final int book_title=0x7f030003;
        public static final int book_title_item=0x7f030004;
        public static final int bookmark=0x7f030005;
        public static final int bookmark_item=0x7f030006;
        public static final int config_panel=0x7f030007;
        public static final int search=0x7f030008;
        public static final int search_item=0x7f030009;
    }
    public static final class string {
        public static final int app_name=0x7f040001;
        public static final int bookmark=0x7f04001f;
        public static final int button_cancel=0x7f040010;
        public static final int button_chapter=0x7f040002;
        public static final int button_close=0x7f04000c;
        public static final int button_next=0x7f040004;
        public static final int button_ok=0x7f04000f;
        public static final int button_previous=0x7f040003;
        public static final int delete_bookmark=0x7f040022;
        public static final int demo_message=0x7f04000e;
        public static final int demo_title=0x7f04000d;
        public static final int hello=0x7f040000;
        public static final int inf_Author=0x7f040014;
        public static final int inf_Backgroundd=0x7f04001d;
        public static final int inf_Backgroundn=0x7f04001e;
        public static final int inf_Bookname=0x7f040013;
        public static final int inf_Category=0x7f040015;
        public static final int inf_Desc=0x7f040017;
        public static final int inf_Fontcolord=0x7f04001b;
        public static final int inf_Fontcolorn=0x7f04001c;
        public static final int inf_Fontsize=0x7f040018;
        public static final int inf_Linespace=0x7f040019;
        public static final int inf_Stayscreen=0x7f04001a;
        public static final int inf_Website=0x7f040016;
        public static final int inf_lastPage=0x7f040012;
        public static final int input_alert=0x7f040024;
        public static final int input_content=0x7f040025;
        public static final int menu_about=0x7f04000b;
        public static final int menu_add_bookmark=0x7f040009;
        public static final int menu_catalog=0x7f040006;
        public static final int menu_config=0x7f040008;
        public static final int menu_dn=0x7f040007;
        public static final int menu_exit=0x7f040005;
        public static final int menu_list_bookmark=0x7f04000a;
        public static final int menu_return=0x7f040011;
        public static final int menu_search=0x7f040023;
        public static final int page_title_format=0x7f040020;
        public static final int search_title_format=0x7f040021;
    }
}
