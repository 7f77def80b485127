/*
 * Gives each view name an int constant for code to refer to by field name, such as R$id.mapView.
 * Every value shares the high half 0x7f08, and only the low 16 bits differ, so no value here can
 * equal a layout constant (0x7f0b....) or a menu constant (0x7f0d....). The fields are
 * compile-time constants, so Java copies their values into any class that reads them, and a
 * changed number takes effect there only after that class is recompiled. The class has no methods
 * and no mutable state, so there is no call order to keep.
 */
package com.velsario.carlicense;

/**
 * No instance is ever needed to read a field. Because the fields are constants, they can also
 * serve as case labels in a switch. Each of the 389 values is larger than the one on the line
 * above, so no two names share a number.
 */
public final class R$id {
  /**
   * This is the lowest value in the class. 0x7f080012 is 2130706432 + 524288 + 18 = 2131230738 in
   * decimal, which is the form it takes when printed as an int. Names that start with an uppercase
   * letter come before all lowercase-led ones here, in character-code order (T is 0x54 and a is
   * 0x61), and the values follow that same order.
   */
  public static final int TextView1=0x7f080012;
  public static final int TextView2=0x7f080013;
  public static final int TextView3=0x7f080014;
  /**
   * The value jumps from 0x...14 to 0x...16 here, so the low part is not a running count of the
   * fields. The 389 fields are spread over 0x012 to 0x40a (18 to 1034), which leaves many numbers
   * in between with no field. Adding an offset to one id therefore does not reliably give another
   * field's value.
   */
  public static final int aboutus_layout=0x7f080016;
  public static final int aboutus_text=0x7f080017;
  /**
   * This field jumps from aboutus_text at 0x017 to 0x03a, which leaves 35 values with no name in
   * this class.
   */
  public static final int account_login=0x7f08003a;
  public static final int account_register=0x7f08003b;
  public static final int action_websearch=0x7f080051;
  public static final int ad_container=0x7f080054;
  public static final int agree_terms_check=0x7f080056;
  public static final int agreement_layout=0x7f080057;
  public static final int agreement_text=0x7f080058;
  public static final int app_name=0x7f080062;
  public static final int app_slogan=0x7f080063;
  public static final int back_btn=0x7f08006b;
  public static final int banner=0x7f08006c;
  public static final int btn_crop_cancel=0x7f08007d;
  public static final int btn_crop_confirm=0x7f08007e;
  public static final int button_layout=0x7f080083;
  /**
   * This name sorts before camera_detail_content because O (0x4F), P and W all come before _
   * (0x5F). The values follow that order: 0x087, 0x088 and 0x089, then 0x08a.
   */
  public static final int cameraOnlyPeakStateView=0x7f080087;
  public static final int cameraPeakStateView=0x7f080088;
  public static final int cameraWaiStateView=0x7f080089;
  public static final int camera_detail_content=0x7f08008a;
  public static final int car_manual_recycler_view=0x7f08008f;
  public static final int car_political_recycler_view=0x7f080090;
  public static final int cbAllSelect=0x7f080092;
  public static final int cbItemCheck=0x7f080093;
  public static final int checkView=0x7f08009e;
  public static final int ck_image_pager=0x7f0800a4;
  public static final int clear_email_view=0x7f0800a7;
  public static final int clear_name_view=0x7f0800a8;
  public static final int clear_password_confirm_view=0x7f0800a9;
  public static final int clear_password_view=0x7f0800aa;
  public static final int contentView=0x7f0800b9;
  public static final int current_version=0x7f0800c3;
  public static final int cv_crop=0x7f0800c7;
  public static final int danmaku_container_broadcast=0x7f0800c9;
  public static final int disclaim=0x7f0800e0;
  public static final int email_desc=0x7f0800f1;
  public static final int email_edit=0x7f0800f2;
  public static final int email_view=0x7f0800f3;
  public static final int empty_layout=0x7f0800f5;
  public static final int enter_desc_card_view=0x7f0800fb;
  public static final int enter_destination=0x7f0800fc;
  public static final int etEditEnd=0x7f0800fd;
  public static final int etEditStart=0x7f0800fe;
  public static final int etEditText=0x7f0800ff;
  public static final int etInputKey=0x7f080100;
  public static final int etRemark=0x7f080101;
  public static final int exit_login=0x7f080103;
  public static final int feedbackTime=0x7f080107;
  public static final int feedback_menu=0x7f080108;
  public static final int grayLine=0x7f080126;
  public static final int guideGroup=0x7f08012b;
  public static final int he=0x7f08012c;
  public static final int he2=0x7f08012d;
  public static final int head_arrow=0x7f08012e;
  public static final int header_layout=0x7f08012f;
  public static final int header_val=0x7f080131;
  public static final int icp_layout=0x7f08013a;
  public static final int icp_right_arrow=0x7f08013b;
  public static final int icp_text=0x7f08013c;
  public static final int icp_value=0x7f08013d;
  public static final int id_layout=0x7f08013e;
  public static final int id_red_point_key=0x7f08013f;
  public static final int id_val=0x7f080140;
  /**
   * image, imageView and image_view are three separate fields with the consecutive values 0x144,
   * 0x145 and 0x146. Their names differ only by case or an underscore, so picking the wrong one
   * still compiles but refers to a different identifier.
   */
  public static final int image=0x7f080144;
  public static final int imageView=0x7f080145;
  public static final int image_view=0x7f080146;
  public static final int img_play=0x7f08014c;
  public static final int img_thumb=0x7f08014d;
  public static final int invite_friend_layout=0x7f080153;
  public static final int invite_friend_text=0x7f080154;
  public static final int item_layout=0x7f080158;
  public static final int item_view=0x7f08015a;
  public static final int ivAgreeChecked=0x7f08015b;
  public static final int ivArrow=0x7f08015c;
  public static final int ivArrowLeft=0x7f08015d;
  public static final int ivArrowRight=0x7f08015e;
  public static final int ivBackground=0x7f08015f;
  public static final int ivBtnOnlyPeakSwitch=0x7f080160;
  public static final int ivBtnPeakSwitch=0x7f080161;
  public static final int ivBtnWaiSwitch=0x7f080162;
  public static final int ivCameraAction=0x7f080163;
  public static final int ivCameraImage=0x7f080164;
  public static final int ivChangeStartEnd=0x7f080165;
  public static final int ivChecked=0x7f080166;
  public static final int ivClose=0x7f080167;
  public static final int ivCloseActionWayPoi=0x7f080168;
  public static final int ivCloseBannerAds=0x7f080169;
  public static final int ivCloseInput=0x7f08016a;
  public static final int ivCloseReroutingDialog=0x7f08016b;
  public static final int ivCloseSetTypePoi=0x7f08016c;
  public static final int ivCollect=0x7f08016d;
  public static final int ivEditFlagEnd=0x7f08016e;
  public static final int ivEditFlagStart=0x7f08016f;
  public static final int ivEnterSecond=0x7f080170;
  public static final int ivExample=0x7f080171;
  /**
   * This field takes 0x173, right after ivExample at 0x171. No field here holds 0x172, so there is
   * a gap inside an otherwise unbroken iv run.
   */
  public static final int ivIcon=0x7f080173;
  public static final int ivImage=0x7f080174;
  public static final int ivLeft=0x7f080175;
  public static final int ivPoiLoation=0x7f080176;
  public static final int ivPointLocation=0x7f080177;
  public static final int ivRefreshMyLoc=0x7f080178;
  public static final int ivRight=0x7f080179;
  public static final int ivRouteCameraWarn=0x7f08017a;
  public static final int ivRouteIcon=0x7f08017b;
  public static final int ivRouteTo=0x7f08017c;
  public static final int ivShareCircle=0x7f08017d;
  public static final int ivShareDl=0x7f08017e;
  public static final int ivShareWx=0x7f08017f;
  public static final int ivStateVoice=0x7f080180;
  public static final int ivTagCameraGoNo=0x7f080181;
  public static final int ivTagCameraGoOk=0x7f080182;
  public static final int ivTypePointEnd=0x7f080183;
  public static final int ivTypePointStart=0x7f080184;
  public static final int ivVideoCover=0x7f080185;
  public static final int ivVoice=0x7f080186;
  /**
   * This field comes after ivVoice rather than near ivAgreeChecked, because _ (0x5F) sorts above
   * every uppercase letter but below every lowercase one. Its value, 0x18c, is above ivVoice's
   * 0x186 to match.
   */
  public static final int iv_imagepicker_actionbar_back=0x7f08018c;
  public static final int layoutActionBar=0x7f080194;
  public static final int layoutAdBanner=0x7f080195;
  public static final int layoutBannerAds=0x7f080196;
  public static final int layoutBottom=0x7f080197;
  public static final int layoutCameraAbout=0x7f080198;
  public static final int layoutExtra=0x7f080199;
  public static final int layoutGroup=0x7f08019a;
  public static final int layoutItemCameraNew=0x7f08019b;
  public static final int layoutItemInputTip=0x7f08019c;
  public static final int layoutItemRoot=0x7f08019d;
  public static final int layoutItemRootPoint=0x7f08019e;
  public static final int layoutItemRootRoute=0x7f08019f;
  public static final int layoutMain=0x7f0801a0;
  public static final int layoutPointRoute=0x7f0801a1;
  public static final int layoutRealTimeLoc=0x7f0801a2;
  public static final int layoutReroutingDialog=0x7f0801a3;
  public static final int layoutRoot=0x7f0801a4;
  public static final int layoutRoutes=0x7f0801a5;
  public static final int layoutShare=0x7f0801a6;
  public static final int layoutTop=0x7f0801a7;
  public static final int layoutTopRight=0x7f0801a8;
  public static final int lineSplitV=0x7f0801b2;
  public static final int lv_dislike_custom=0x7f0801bb;
  public static final int manual_book_card_view=0x7f0801bf;
  public static final int manual_book_desc_view=0x7f0801c0;
  public static final int manual_service_layout=0x7f0801c1;
  public static final int manual_service_text=0x7f0801c2;
  public static final int mapView=0x7f0801c3;
  public static final int mask_view=0x7f0801c8;
  public static final int masked=0x7f0801c9;
  /**
   * This field jumps from masked at 0x1c9 to 0x209, a gap of 0x40 = 64 values, which is the widest
   * gap between neighbouring fields in this class.
   */
  public static final int name_view=0x7f080209;
  public static final int navi_view=0x7f08020a;
  public static final int new_guider_layout=0x7f080215;
  public static final int new_guider_text=0x7f080216;
  public static final int nickname_layout=0x7f080217;
  public static final int nickname_val=0x7f080218;
  public static final int number_recycler_view=0x7f080222;
  public static final int pager=0x7f08022f;
  public static final int password_confirm_eye_view=0x7f080235;
  public static final int password_confirm_layout=0x7f080236;
  public static final int password_eye_view=0x7f080237;
  public static final int password_layout=0x7f080238;
  public static final int pay_type_card_view=0x7f08023c;
  public static final int pay_type_desc_view=0x7f08023d;
  public static final int pay_type_recycler_view=0x7f08023e;
  public static final int place_view=0x7f080246;
  public static final int privacy=0x7f08024d;
  public static final int privacy_layout=0x7f08024e;
  public static final int privacy_text=0x7f08024f;
  public static final int progressBar=0x7f080251;
  public static final int qq_connect_layout=0x7f080255;
  public static final int qq_connect_text=0x7f080256;
  public static final int quality_card_view=0x7f080257;
  public static final int quality_desc=0x7f080258;
  public static final int radioGroup=0x7f08025b;
  public static final int radioOption0=0x7f08025c;
  public static final int radioOptionGoOk=0x7f08025d;
  public static final int radioOptionPaiPai=0x7f08025e;
  /**
   * recycler through recycler_view are seven fields running from 0x262 to 0x268 with no gaps
   * (0x268 - 0x262 + 1 = 7). Their names differ only slightly, and each holds a different value.
   */
  public static final int recycler=0x7f080262;
  public static final int recyclerView=0x7f080263;
  public static final int recyclerViewNew=0x7f080264;
  public static final int recyclerViewPois=0x7f080265;
  public static final int recyclerViewSelect=0x7f080266;
  public static final int recyclerViewTips=0x7f080267;
  public static final int recycler_view=0x7f080268;
  public static final int refresh_layout=0x7f080269;
  public static final int replyView=0x7f08026b;
  public static final int right_arrow=0x7f08026f;
  public static final int right_arrow0=0x7f080270;
  public static final int right_arrow1=0x7f080271;
  public static final int right_arrow2=0x7f080272;
  public static final int right_arrow3=0x7f080273;
  public static final int root_view=0x7f080278;
  public static final int rotateloading=0x7f08027a;
  public static final int route_back=0x7f08027c;
  public static final int rule_with_week_card_view=0x7f08027e;
  public static final int rule_with_week_layout=0x7f08027f;
  public static final int rule_with_week_view=0x7f080280;
  public static final int search_btn=0x7f08028f;
  public static final int setting=0x7f0802a8;
  public static final int sex_layout=0x7f0802a9;
  public static final int sex_val=0x7f0802aa;
  public static final int slogan=0x7f0802b5;
  public static final int splash_container=0x7f0802bd;
  public static final int splash_container_half_size=0x7f0802be;
  public static final int splash_half_size_image=0x7f0802bf;
  public static final int splash_half_size_layout=0x7f0802c0;
  public static final int star_comments_layout=0x7f0802d1;
  public static final int star_comments_text=0x7f0802d2;
  public static final int statusbarutil_fake_status_bar_view=0x7f0802dd;
  public static final int statusbarutil_translucent_view=0x7f0802de;
  public static final int swipeRefreshLayout=0x7f0802e4;
  public static final int tabItemLayout=0x7f0802e5;
  public static final int tabLayout=0x7f0802e6;
  public static final int tagCameraGoNoLayout=0x7f0802e8;
  public static final int tagCameraGoOkLayout=0x7f0802e9;
  public static final int terms=0x7f0802f7;
  public static final int terms_privacy_layout=0x7f0802f8;
  public static final int textView=0x7f080300;
  public static final int titleBar=0x7f080310;
  /**
   * This starts the longest unbroken run in the class, ending at tvWayPoints with 0x393. Since
   * 0x393 - 0x32f = 0x64 = 100 steps, the run covers 101 tv-prefixed fields, each exactly one
   * above the last.
   */
  public static final int tvActionDelete=0x7f08032f;
  public static final int tvActionNoPickTop=0x7f080330;
  public static final int tvActionWayPoi=0x7f080331;
  public static final int tvAgreement=0x7f080332;
  public static final int tvAnd=0x7f080333;
  public static final int tvAppendDesc=0x7f080334;
  public static final int tvBatchDelete=0x7f080335;
  public static final int tvBeVipMember=0x7f080336;
  public static final int tvBtnLeft=0x7f080337;
  public static final int tvBtnRight=0x7f080338;
  public static final int tvCameraDate=0x7f080339;
  public static final int tvCameraName=0x7f08033a;
  public static final int tvCameraTypeText=0x7f08033b;
  public static final int tvCameraWaiSettingHint=0x7f08033c;
  public static final int tvCamerasUpdateDate=0x7f08033d;
  public static final int tvChecked=0x7f08033e;
  public static final int tvContent=0x7f08033f;
  public static final int tvDataSource=0x7f080340;
  public static final int tvDateTime=0x7f080341;
  public static final int tvDesc=0x7f080342;
  public static final int tvDistance=0x7f080343;
  public static final int tvDownloadMethod1=0x7f080344;
  public static final int tvEndPoint=0x7f080345;
  public static final int tvGoCameraDetail=0x7f080346;
  public static final int tvGoCameraLocation=0x7f080347;
  public static final int tvGoMoreImages=0x7f080348;
  public static final int tvGoMyRoutes=0x7f080349;
  public static final int tvGoNavi=0x7f08034a;
  public static final int tvGoUploadWeiZhang=0x7f08034b;
  public static final int tvHint=0x7f08034c;
  public static final int tvHint2=0x7f08034d;
  public static final int tvHint3=0x7f08034e;
  public static final int tvHintClickReview=0x7f08034f;
  public static final int tvHintContent=0x7f080350;
  public static final int tvHintLongClickRoute=0x7f080351;
  public static final int tvHintRestart=0x7f080352;
  public static final int tvInputCountHint=0x7f080353;
  public static final int tvKey=0x7f080354;
  public static final int tvKeyAppName=0x7f080355;
  public static final int tvKeyCameraTime=0x7f080356;
  public static final int tvKeySlogan=0x7f080357;
  public static final int tvLeft=0x7f080358;
  public static final int tvManualSwitchRoute=0x7f080359;
  public static final int tvMessage=0x7f08035a;
  public static final int tvMiddle=0x7f08035b;
  public static final int tvModeAutoHand=0x7f08035c;
  public static final int tvMore=0x7f08035d;
  public static final int tvMsg2=0x7f08035e;
  public static final int tvNoImgDesc=0x7f08035f;
  public static final int tvNoShowAgain=0x7f080360;
  public static final int tvOk=0x7f080361;
  public static final int tvOpenRealTimeLoc=0x7f080362;
  public static final int tvPickWayAddIndex=0x7f080363;
  public static final int tvPoiDesc=0x7f080364;
  public static final int tvPoiName=0x7f080365;
  public static final int tvPoiTimes=0x7f080366;
  public static final int tvPrivacy=0x7f080367;
  public static final int tvQuitRealTimeLoc=0x7f080368;
  public static final int tvQuote=0x7f080369;
  public static final int tvQuoteText=0x7f08036a;
  public static final int tvReadAgreement=0x7f08036b;
  public static final int tvReply=0x7f08036c;
  public static final int tvReplyContent=0x7f08036d;
  public static final int tvReroutingHint=0x7f08036e;
  public static final int tvRoutePay=0x7f08036f;
  public static final int tvRouteTimeDisCost=0x7f080370;
  public static final int tvRouteTimes=0x7f080371;
  public static final int tvRouteTitle=0x7f080372;
  public static final int tvRouteTo=0x7f080373;
  public static final int tvRouteType=0x7f080374;
  public static final int tvSearch=0x7f080375;
  public static final int tvSetPoi=0x7f080376;
  public static final int tvSetTypePoi=0x7f080377;
  public static final int tvShareCircle=0x7f080378;
  public static final int tvShareDl=0x7f080379;
  public static final int tvShareWx=0x7f08037a;
  public static final int tvShowCameraNew=0x7f08037b;
  public static final int tvShowOnlyOnce=0x7f08037c;
  public static final int tvStartPoint=0x7f08037d;
  public static final int tvStateCheckCameras=0x7f08037e;
  public static final int tvStateRealTimeLoc=0x7f08037f;
  public static final int tvSubTitleOnlyPeak=0x7f080380;
  public static final int tvSubTitlePeak=0x7f080381;
  public static final int tvSubTitleWai=0x7f080382;
  public static final int tvTagCameraGoNo=0x7f080383;
  public static final int tvTagCameraGoOk=0x7f080384;
  public static final int tvTextView=0x7f080385;
  public static final int tvTips=0x7f080386;
  public static final int tvTitle=0x7f080387;
  public static final int tvTitleOnlyPeak=0x7f080388;
  public static final int tvTitlePeak=0x7f080389;
  public static final int tvTitleWai=0x7f08038a;
  public static final int tvTopRight=0x7f08038b;
  public static final int tvTopTitle=0x7f08038c;
  public static final int tvTypePoint=0x7f08038d;
  public static final int tvTypeRoute=0x7f08038e;
  public static final int tvUploadWeiZhangImg=0x7f08038f;
  public static final int tvUserId=0x7f080390;
  public static final int tvValue=0x7f080391;
  public static final int tvVideoInstru=0x7f080392;
  public static final int tvWayPoints=0x7f080393;
  /**
   * The values resume after a gap, since no field holds 0x394 to 0x398. As with iv_ above, the
   * underscore form sorts after every tv name that has an uppercase third letter.
   */
  public static final int tv_back=0x7f080399;
  public static final int tv_image=0x7f0803a2;
  public static final int tv_image_data_bottom_flodername=0x7f0803a4;
  public static final int tv_imagepicker_actionbar_title=0x7f0803a5;
  public static final int tv_name=0x7f0803a6;
  public static final int tv_personalize_prompt=0x7f0803a9;
  public static final int txt_left_title=0x7f0803ad;
  public static final int txt_main_title=0x7f0803ae;
  public static final int txt_right_title=0x7f0803af;
  public static final int unregister_layout=0x7f0803b6;
  public static final int unregister_val=0x7f0803b7;
  /**
   * From here the values climb one at a time up to version_name at 0x3e2.
   */
  public static final int userName=0x7f0803c4;
  public static final int user_account_login=0x7f0803c5;
  public static final int user_email_layout=0x7f0803c6;
  public static final int user_email_view=0x7f0803c7;
  public static final int user_feedback_layout=0x7f0803c8;
  public static final int user_feedback_text=0x7f0803c9;
  public static final int user_name_desc=0x7f0803ca;
  public static final int user_name_edit=0x7f0803cb;
  public static final int user_name_layout=0x7f0803cc;
  public static final int user_name_view=0x7f0803cd;
  public static final int user_password_confirm_desc=0x7f0803ce;
  public static final int user_password_confirm_edit=0x7f0803cf;
  public static final int user_password_confirm_view=0x7f0803d0;
  public static final int user_password_desc=0x7f0803d1;
  public static final int user_password_edit=0x7f0803d2;
  public static final int user_password_view=0x7f0803d3;
  public static final int user_read=0x7f0803d4;
  public static final int user_vip_expire_time=0x7f0803d5;
  public static final int vBack=0x7f0803d6;
  public static final int vBackground=0x7f0803d7;
  public static final int vBgTopDialog=0x7f0803d8;
  public static final int vEditStartEnd=0x7f0803d9;
  public static final int vHolder=0x7f0803da;
  public static final int vHolderVoice=0x7f0803db;
  public static final int vHolderWaiSwitch=0x7f0803dc;
  public static final int vLine=0x7f0803dd;
  public static final int vRedPoint=0x7f0803de;
  public static final int vShowCameraNew=0x7f0803df;
  public static final int vSplitLine=0x7f0803e0;
  public static final int vSplitLinePois=0x7f0803e1;
  public static final int version_name=0x7f0803e2;
  /**
   * No field holds 0x3e3 or 0x3e4, so this value follows version_name's 0x3e2 with a jump of
   * three.
   */
  public static final int video_course_layout=0x7f0803e5;
  public static final int video_course_text=0x7f0803e6;
  public static final int video_layout=0x7f0803e7;
  public static final int viewPager=0x7f0803e8;
  public static final int view_tag_1=0x7f0803eb;
  public static final int vip_center_card_view=0x7f0803f3;
  public static final int vip_cur_fee=0x7f0803f4;
  public static final int vip_day_fee=0x7f0803f5;
  public static final int vip_expire_layout=0x7f0803f6;
  public static final int vip_expire_time=0x7f0803f7;
  public static final int vip_origin_fee=0x7f0803f8;
  public static final int vip_pay_alipay=0x7f0803f9;
  public static final int vip_pay_group=0x7f0803fa;
  public static final int vip_pay_weixin=0x7f0803fb;
  public static final int vip_right_card_view=0x7f0803fc;
  public static final int vip_right_desc_view=0x7f0803fd;
  public static final int vip_right_recycler_view=0x7f0803fe;
  public static final int vip_time=0x7f0803ff;
  public static final int vip_unlock_btn=0x7f080400;
  public static final int vip_user_flag=0x7f080401;
  public static final int vip_user_view=0x7f080402;
  /**
   * Whatever its name suggests, this field holds an identifier of the same form as its neighbours
   * (prefix 0x7f08, value 0x7f080403), not a boolean.
   */
  public static final int visible=0x7f080403;
  public static final int wai_gao_layout=0x7f080406;
  public static final int webView=0x7f080407;
  public static final int wechat_connect_layout=0x7f080408;
  public static final int wechat_connect_num=0x7f080409;
  /**
   * This is the highest value in the class, with a low part of 0x40a = 1034. Every low part here
   * stays far below 0xFFFF, so every field keeps the 0x7f08 prefix.
   */
  public static final int wechat_connect_text=0x7f08040a;
}
