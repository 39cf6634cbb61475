package com.eltero.umeng;

public final class R {
    public static final class drawable {
        public static final int umeng_socialize_back_icon=0x7f0800cf;
        public static final int umeng_socialize_btn_bg=0x7f0800d0;
        public static final int umeng_socialize_copy=0x7f0800d1;
        public static final int umeng_socialize_copyurl=0x7f0800d2;
        public static final int umeng_socialize_delete=0x7f0800d3;
        public static final int umeng_socialize_edit_bg=0x7f0800d4;
        public static final int umeng_socialize_fav=0x7f0800d5;
        public static final int umeng_socialize_menu_default=0x7f0800d6;
        public static final int umeng_socialize_more=0x7f0800d7;
        public static final int umeng_socialize_qq=0x7f0800d8;
        public static final int umeng_socialize_qzone=0x7f0800d9;
        public static final int umeng_socialize_share_music=0x7f0800da;
        public static final int umeng_socialize_share_video=0x7f0800db;
        public static final int umeng_socialize_share_web=0x7f0800dc;
        public static final int umeng_socialize_sina=0x7f0800dd;
        public static final int umeng_socialize_wechat=0x7f0800de;
        public static final int umeng_socialize_wxcircle=0x7f0800df;
    }
    public static final class id {
        public static final int webView=0x7f09015b;
        public static final int progress_bar_parent=0x7f0900d5;
        public static final int root=0x7f0900f1;
        public static final int umeng_socialize_follow=0x7f090148;
        public static final int umeng_socialize_follow_check=0x7f090149;
        public static final int umeng_socialize_titlebar=0x7f09014e;
        public static final int umeng_socialize_share_titlebar=0x7f09014c;
        public static final int umeng_web_title=0x7f090150;
        public static final int umeng_back=0x7f090143;
        public static final int umeng_del=0x7f090144;
        public static final int umeng_title=0x7f09014f;
        public static final int umeng_share_icon=0x7f090147;
        public static final int umeng_share_btn=0x7f090146;
        public static final int umeng_socialize_share_bottom_area=0x7f09014a;
        public static final int umeng_socialize_share_word_num=0x7f09014d;
        public static final int umeng_socialize_share_edittext=0x7f09014b;
        public static final int umeng_image_edge=0x7f090145;
        public static final int socialize_image_view=0x7f09010e;
        public static final int socialize_text_view=0x7f09010f;
    }
    public static final class layout {
        public static final int umeng_socialize_oauth_dialog=0x7f0b0066;
        public static final int umeng_socialize_share=0x7f0b0067;
        public static final int socialize_share_menu_item=0x7f0b0062;
    }
    public static final class string {
        public static final int umeng_socialize_sharetodouban=0x7f0e0082;
        public static final int umeng_socialize_sharetolinkin=0x7f0e0083;
        public static final int umeng_socialize_sharetorenren=0x7f0e0084;
        public static final int umeng_socialize_sharetosina=0x7f0e0085;
        public static final int umeng_socialize_sharetotencent=0x7f0e0086;
        public static final int umeng_socialize_sharetotwitter=0x7f0e0087;
    }
    public static final class style {
        public static final int umeng_socialize_popup_dialog=0x7f0f01db;
        public static final int Theme_UMDefault=0x7f0f016d;
    }
}
