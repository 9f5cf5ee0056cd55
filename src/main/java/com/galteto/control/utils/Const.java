package com.galteto.control.utils;

import com.galteto.control.R;
import com.galteto.control.network.Endpoints;

import org.joda.time.DateTime;

public class Const {
    public static String DOWNLOAD_CONFIGURATION = "DOWNLOAD_CONFIGURATION";
    public final static String FILE_PATH = "/GaltetoControlCenter";
    public final static String CACHED_IMAGES_DIR = "/ccc_images";
    public static final String PUSH_CREATE_PROFILE_NAME = "CREATE_PROFILE_NAME";
    public static final String GPS_LIVE_TIMESTAMP = "LIVE_GPS_TIMESTAMP";
    public static final String GPSUB = "gp_subscription";
    public static final String KEY_REG_CODE = "key_reg_code";
    public static final String KEY_QR_CODE_DATA = "qr_code_data";
    public static final String PROFILE_NAME = "PROFILE_NAME";
    public static final String DEVICE_NAME_FOR_ID = "DEVICE_NAME_FOR_ID";
    public static final int DAYS = 60;
    public static final int INTERVAL_MIN = 300;
    public static final long DOWNLOAD_LOCATION_INTERVAL = 60L;
    public static final int WATCH_NAME_LENGTH = 20;
    public static final int WATCH_CONTACT_NAME_LENGTH = 5;
    public static final int GEOFENCE_MAX = 24 * 60 * 60;
    public static final String REDIRECT_URI = "http://localhost";
    public static final String OAUTH_SCOPE = "https://www.googleapis" +
            ".com/auth/userinfo.email";
    public static final String OAUTH_URL = "https://accounts.google" +
            ".com/o/oauth2/auth";
    public static final String GET_IMAGE_URL = "https://api.vendor" +
            ".example:443/t/vendor.example/parctrl/1.0.0/getProfileImage?fileUuid=";
    public static final String DOWNLOAD_APPLIACTION_ICON = "https://api.vendor" +
            ".example:443/t/vendor.example/parctrl/1.0.0/downloadApplicationIcon?applicationName=";
    public static final String DOWNLOAD_APPLIACTION_ICON_BUY = "http://app-repo" +
            ".vendor.example/ccrepo/";
    public static final String GRANT_TYPE = "authorization_code";
    public static final String GOOGLE_API_URL = "https://www.googleapis.com/";
    public static final String MAPS_URL = "https://maps.googleapis.com";
    public static final String ORDER_SOURCE_ALLEGRO = "allegro";

    public static final String PROD_TOKEN_SERVER_URL = Endpoints.base("https://api.vendor.example:443/token");
    public static final String PROD_ENDPOINT_URL = "https://api.vendor.example:443/t/vendor" +
            ".example";
    public static final String PROD_ENDPOINT_URL_COUPONS =
            "https://api.vendor.example:8243/t/vendor" +
            ".example";


    public static final String GALTETO_STARTER_URL = "GALTETO_STARTER_URL";

    public static final String LAST_REMOVE = "LAST_REMOVED_DEVICE";
    public static final String LAST_PURCHASED_DEVICE_ID = "LAST_PURCHASED_DEVICE_ID";
    public static final String CONTACT_GALTETO_ROUTES = "contact" +
            "+trasy@vendor.example";
    public static final String CONTACT_GALTETO_ORDER = "contact+order@vendor.example";
    public static final String CONTACT_GALTETO_MAIL = "contact+ccc@vendor.example";
    public static final String FB_LINK = "https://www.facebook.com/examplechannel/";
    public static final String FB_INSTALL_REFF = "FB_INSTALL_FEFF";
    public static final String IS_IN_FOREGROUND = "IS_IN_FOREGROUND";
    public static final String APP_VERSION = "app_version";
    public static final String CURRENT_VERSION = "CURRENT_VERSION";
    public static final String PROFILE_UPDATE_FLAG = "picture_update_flag";
    public static final String MAP_BACK = "MAP_BACK";
    public static final String MAP_REFRESH = "MAPREFRESH";
    public static final String REFRESH = "REFRESH";
    public static final String LICENSE_CHANGE = "LICENSE_CHANGE";
    public static final String ASK_RODO = "ASK_RODO";
    public static final String DEVICE_ID_KEY = "deviceId";
    public static final String DEVICE_TYPES = "deviceTypes";
    public static final String DEFAULT_FENCING_TYPES = "in_out_silent_nentrance";
    public static final String CONFIGURATIONS = "configurations";
    public static final String DND_SCHEDULE_STATE = "DND_SCHEDULE_STATE";
    public static final String DND_STATE = "DND_STATE";
    public static final String FEATURE_DND_PROFILING = "dndProfiling";
    public static final String FEATURE_DND_SCHEDULE_MODE = "dndScheduleMode";
    public static final String FEATURE_SOUND_PROFILING = "soundProfiling";
    public static final String FENCING_TYPES = "fencingTypes";
    public static final String FROM_BUY_SCREEN_KEY = "FromBuyScreen";
    public static final String EXTERNAL_ORDER_ID = "external_order_id";
    public static final String SIM_SEND_FALSE = "FALSE";
    public static final String SIM_SEND_TRUE = "TRUE";
    public static final String SIM_SEND_EDITED = "EDITED";
    public static final String SIM_SEND_ADDRESS_FORM_FORCED = "TMOBILE_SIM_SEND_ADDRESS_FORM_FORCED";
    public static final String TUTORIAL_SEEN = "tutorial_seen_key";
    public static final String TAG = "gcm";
    public static final String REG_ID = "reg_id";
    public static final String GCM_TOKEN_KEY = "userToken";
    public static final String REGISTER_NOTIFICATION = "REGISTER_NOTIFICATION";
    public static final String PC_WELCOME_TIPS = "PC_WELCOME_TIPS";
    public static final String PC_BUY_TIPS = "PC_BUY_TIPS";
    public static final String GCM_REGISTERED = "gcm_registered";
    public static final String SENDERID = "YOUR_SENDER_ID";
    public static final String LOGIN = "login";
    public static final String PIN_KEY = "pin";
    public static final String LESSON = "lessonModeSupported";
    public static final String CONNECTION_BT = "CONNECTION_BT";
    public static final String SHOWCONNECTION_BT = "SHOW_CONNECTION_BT";
    public static final String LAST_CONNECTION_BT_MILIS = "BT_CONNECTION_DATE";
    public static final String APP_TYPE = "PARENT_APP";
    public static final String BT_DEVICES_LIST = "DEVICES_LIST_BT";
    public static final String BLUETOOTH_LIST = "BLE_LIST";
    public static final String ALARM_BT = "ALARM_BT";
    public static final String BATTERY_BT = "BATTERY_BT";
    public static final String BUY_MINUTES_CHANNEL = "androidControlCenterSimProduct";
    public static final String PAYMENT_CHANNEL = "parentalControlApp";
    public static final String STARTER = "STARTER";
    public static final String BED_TIME = "BED_TIME_BT";
    public static final String BT_TAGS = "TAGI BT";
    public static final String BT_PRESENTATION_GROUP = "BTTAG";
    public static final String BT_PRESENTATION_GROUP_REGISTER = "ETO1_BTTAG";
    public static final String AUTO_AVG_SPEED = "GALTETO_AUTO_AVG_SPEED";
    public static final String GALTETO_VEHICLE = "Galteto Vehicle";
    public static final String CS_GENERIC_PRESENTATION_GROUP = "CS_GENERIC";
    public static final String CS_WATCH_PRESENTATION_GROUP = "CS_WATCH";
    public static final String CS_SENIOR_WATCH_PRESENTATION_GROUP = "CS_SENIOR_WATCH";
    public static final String CS_SENIOR_PLUS_WATCH_PRESENTATION_GROUP = "CS_SENIOR_PLUS_WATCH";
    public static final String CS_PET_PRESENTATION_GROUP = "CS_PET";
    public static final String CS_PENDANT_PRESENTATION_GROUP = "CS_PENDANT";
    public static final String AUTO_MAX_SPEED = "GALTETO_AUTO_MAX_SPEED";
    public static final String AUTO_TIME = "GALTETO_AUTO_TIME";
    public static final String AUTO_DISTANCE = "GALTETO_AUTO_DISTANCE";
    public static final String GALTETO_AUTO = "GALTETO_AUTO";
    public static final String UNCONFIGURED = "UNCONFIGURED";
    public static final String SERVICE_BT_WORKING = "SERVICE_BT_WORKING";
    public static final String IS_DEVICE_ALARMED_STATE_CONNECTION = "IS_BT_DEVICE_ALARM_CONNECTION";
    public static final String SHOW_BLURRY = "SHOW_BLURRY";
    public static final String REWARDS = "REWARDSACTIVITY";
    public static final String PARENT_APP_PRESENTATION_GROUP = "PARENT_APP";
    public static final String WATCH_PRESENTATION_GROUP = "WATCH";
    public static final String WATCH_CAM_PRESENTATION_GROUP = "WATCH_CAM";
    public static final String WATCH_TEMP = "WATCH_TEMP";
    public static final String HEALTH_TEMP_MEASURE_SUCCESS = "HEALTH_TEMPERATURE_MEASUREMENT_SUCCESS";
    public static final String PET_PRESENTATION_GROUP = "PET";
    public static final String PET_TRACKER = "Pet tracker";
    public static final String PENDANT_PRESENTATION_GROUP = "PENDANT";
    public static final String SENIOR_WATCH_PRESENTATION_GROUP = "SENIOR_WATCH";
    public static final String CHILD_APP_PRESENTATION_GROUP = "CHILD_APP";
    public static final String SILVER_LINK_PRESENTATION_GROUP = "SENIOR_APP";
    public static final String SILVER_LINK = "SilverLink";
    public static final String STATS = "STATS";
    public static final String APP_STAT_ACTIVITY = "APP_STAT_ACTIVITY";
    public static final String APP_STAT_TIMESTAMP = "APP_STAT_TIMESTAMP";
    public static final String DEVICE_ACTIVITY = "DEVICE_ACTIVITY";
    public static final String DEVICE_ACTIVITY_TIMESTAMP = "DEVICE_ACTIVITY_TIMESTAMP";
    public static final String WWW = "WWW";
    public static final String APP = "APP";
    public static final String YT = "YT";
    public static final String STATS_WWW = "www";
    public static final String STATS_APP = "apps";
    public static final String STATS_CALL = "call";
    public static final String STATS_SMS = "sms";
    public static final String APP_MAIN = "APP_MAIN";
    public static final String PACKAGE_NAME = "PACKAGE_NAME";
    public static final String PREFS_PROFILE_NAME_PARENT = "profileNameParent";
    public static final String PARENTAL_CONTROL = "Parental Control";
    public static final String SEND_SUB = "SEND_SUB";
    public static final String RESEND_SUB = "RESEND_SUB";
    public static final String RESEND_SUB_DEVICE_ID = "RESEND_SUB_DEV_ID";
    public static final String PARENT_UNBLOCK_APP = "PARENT_ASK_UNBLOCK_APP";
    public static final String PARENT_ASK_PERMISSION = "PARENT_ASK_PC_TIME";
    public static final String PARENT_ASK_TIME = "PARENT_ASK_TIME_APP";
    public static final String PARENT_DEVICE_ID = "parent_device_id";
    public static final String HEALTH_HEART_RATE_MEASUREMENT_SUCCESS = "HEALTH_HEART_RATE_MEASUREMENT_SUCCESS";
    public static final String HEALTH_HEART_RATE_MEASUREMENT_FAILED = "HEALTH_HEART_RATE_MEASUREMENT_FAILED";
    public static final String HEALTH_BLOOD_PRESSURE_MEASUREMENT_SUCCESS = "HEALTH_BLOOD_PRESSURE_MEASUREMENT_SUCCESS";
    public static final String HEALTH_BLOOD_PRESSURE_MEASUREMENT_FAILED = "HEALTH_BLOOD_PRESSURE_MEASUREMENT_FAILED";
    public static final String HEALTH_BLOOD_OXYGEN_MEASUREMENT_SUCCESS = "HEALTH_BLOOD_OXYGEN_MEASUREMENT_SUCCESS";
    public static final String HEALTH_BLOOD_OXYGEN_MEASUREMENT_FAILED = "HEALTH_BLOOD_OXYGEN_MEASUREMENT_FAILED";
    public static final String HEALTH_TEMPERATURE_MEASUREMENT_FAILED = "HEALTH_TEMPERATURE_MEASUREMENT_FAILED";
    public static final String HEALTH_BLOOD_SUGAR_MEASUREMENT_SUCCESS = "HEALTH_BLOOD_SUGAR_MEASUREMENT_SUCCESS";
    public static final String HEALTH_BLOOD_SUGAR_MEASUREMENT_FAILED = "HEALTH_BLOOD_SUGAR_MEASUREMENT_FAILED";
    public static final String HEALTH_BLOOD_SUGAR_MEASUREMENT_TIMEOUT = "HEALTH_BLOOD_SUGAR_MEASUREMENT_TIMEOUT";
    public static final String HEALTH_HEART_RATE_MEASUREMENT_TIMEOUT = "HEALTH_HEART_RATE_MEASUREMENT_TIMEOUT";
    public static final String HEALTH_BLOOD_PRESSURE_MEASUREMENT_TIMEOUT = "HEALTH_BLOOD_PRESSURE_MEASUREMENT_TIMEOUT";
    public static final String HEALTH_BLOOD_OXYGEN_MEASUREMENT_TIMEOUT = "HEALTH_BLOOD_OXYGEN_MEASUREMENT_TIMEOUT";
    public static final String HEALTH_TEMPERATURE_MEASUREMENT_TIMEOUT = "HEALTH_TEMPERATURE_MEASUREMENT_TIMEOUT";
    public static final String HEALTH_HIGH_TEMPERATURE_ALERT = "HEALTH_HIGH_TEMPERATURE_ALERT";
    public static final String WWW_PROTECTION = "WWW_PROTECTION";
    public static final String ALERT_SERVICE_SHUTDOWN = "ALERT_SERVICE_SHUTDOWN";
    public static final String INCOMING_VIDEO_CALL = "INCOMING_VIDEO_CALL";
    public static final String UPDATE_VIDEO_CALL = "UPDATE_VIDEO_CALL";
    public static final String LOCATION = "LOCATION";
    public static final String MAP = "MAP";
    public static final String SUCCESS = "SUCCESS";
    public static final String CAMPAIN = "Kampania";
    public static final String WATCHES = "Zegarki";
    public static final String BANDS = "Opaski";
    public static final String PENDANTS = "Lokalizatory";
    public static final String PAYMENTS = "Płatności";
    public static final String DATA_SYNC = "Synchronizacja danych";


    public static final String ADD_NEW_DEVICE_ACTION = "ADD_NEW_DEVICE_ACTION";
    public static final String INVITED_FRIENDS = "Zaproszeni znajomi";
    public static final String EASY_WATCH = "L50_WATCH";
    public static final String YT_LINK_FOR_HOW_TO_ADD_PHONE =
            "https://www.youtube.com/watch?v=Ejut6Ju7zYE";
    public static final String ADD_DEVICE_LINK = "galteto.open.add.device";
    public static final String OPEN_REGISTRATION_PROCEDURE = "galteto.open.registration";
    public static final String UTM_SOURCE = "utm_source";
    public static final CharSequence UTM_SRC_PRV = "utm_source=";
    public static final CharSequence GOOGLE = "google";
    public static String deviceTypeId = "DEVICE_TYPE_BY_ID";
    public static final String STATUS_UPDATED = "DEVICE_STATUS_PARAMS_UPDATED";
    public static final String OPEN_MAP_KEY = "openMap";
    public static final String OPEN_PROFILE = "openProfile";
    public static final String OPEN_PROFILE_DEVICE_ID = "openProfileDeviceID";
    public static final String ACCOUNT = "account";
    public static final String ALLOW_BAD_LOCALIZATION_REPORT = "ALLOW_BAD_LOCALIZATION_REPORT";
    public static final Object INIT_PULL_LOCATION = "INIT_METHOD";
    public static final String SHOW_TOAST_PULL_LOCATION = "SHOW_TOAST_PULL_LOCATION";
    public static final String SHOW_PROFILE_OPTIONS = "SHOW_PROFILE_OPTIONS";
    public static final String INIT_LOCATION_TIMESTAMP = "INIT_LOCATION_TIMESTAMP";
    public static final String INIT_UPDATE_TIMEOUT = "INIT_UPDATE_TIMEOUT";
    public static final String ACTIVE_PROFILE_KEY = "activeProfile";
    public static final String PAYMENT_PROFILE_KEY = "paymentProfile";
    public static final String SHOULD_SET_INACTIVE = "shouldSetInactive";
    public static final String DASHBORD_FRAGMENT = "DashboardFragment";
    public static final String GOOGLE_PLAY_CONSTANT = "http://play.google.com/store/apps/details?id=";
    public static final String PLAY_CONSTANT = "https://play.google.com/store/apps/details?id=com.galteto.control&";
    public static final String UNNAMED_CHECK_IN = "UNNAMED_CHECK_IN";
    public static final String HELP_PHONE_TYPE = "HELP_PHONE";
    public static final String DEVICE_FIND = "deviceFind";
    public static final String PC_DEVICE_FIND = "pcDeviceFind";
    public static final String FIRST_TIME_REGISTER = "first_time_register";
    public static final String FIRST_TIME_NO_ACCOUNT = "firsTimeNoAccount";
    public static final String FIREBASE_DYNAMIC_LINKS_API_URL = "https://firebasedynamiclinks.googleapis.com";
    public static final String FIRST_TIME_TUTORIAL_VAL = "first_time_tutorial_value";
    public static final String HAS_CHILDS_TUT = "has_childs_tutorial";
    public static final String ORIGINAL_TOKEN_KEY = "original_token_key";
    public static final String ORIGINAL_TOKEN_KEY_EXP = "original_token_key_exp";
    public static final String ORIGINAL_REFRESH_TOKEN_KEY = "original_refresh_token";
    public static final String TOKEN_KEY = "token";
    public static final String TOKEN_KEY_SPARE = "TOKEN_NOT_USED";
    public static final String REFRESH_TOKEN_KEY = "refresh_token";
    public static final String GOOGLE_TOKEN_KEY = "google_token";
    public static String SECRET = "scrt";
    public static final String EVENT_GRABBER_BASE_URL = "https://events.vendor.example/prod/";
    public static final String WEBSOCKET_URI_PROD = Endpoints.base("wss://chat.vendor.example/ws/websocket?token=");
    public static final String WEBSOCKET_LOCATIONS_URI_PROD = Endpoints.base("wss://maps.vendor.example/ws/map?");
    public static final String WEBSOCKET_LOCATIONS_URI_STAGE = "wss://maps-stage" +
            ".vendor.example/ws/map?";

    public static final String LOCALIZATION_CHECK_IN = "LOCALIZATION_CHECK_IN";
    public static final String LOCALIZATION_CHECK_IN_REQUEST = "LOCALIZATION_CHECK_IN_REQUEST";
    public static final String HAS_CHILDS = "HAS_CHILDS";
    public static final String NO_CHILDS = "NO_CHILDS";
    public static final String IS_METRIC_KEY = "is_metric_key";
    public static final float MilesDivider = 1.6093F;
    public static final float FeetDivider = 0.3048F;
    public static final String IS_ELECTRIC_KEY = "is_electric_key";
    public static final String FUEL_TYPE_KEY = "fuel_type_key";
    public static final String MAKE_KEY = "auto_make_key";
    public static final String FUEL_CONSUMPTION_KEY = "fuel_consumption_key";
    public static final String MODEL_KEY = "auto_model_key";
    public static final String YEAR_KEY = "auto_year_key";
    public static final String LANG = "lang";
    public static final String CONFIG_START = "CONFIG_START";
    public static final String STAT_ID = "STAT_ID";
    public static final String CONTENT_KEY = "content";
    public static final String ACTION_KEY = "action";
    public static final String NOTIFICATION_TYPE = "notificationType";
    public static final String NOTIFICATION_ID = "notificationId";
    public static final String DEVICE_TYPE_PARENT = "DEVICE_PARENT";
    public static final String DEVICE_TYPE_CAR_TRACK_MOBILE = "DEVICE_AC";
    public static final String SHOP_ACTION = "SHOP_ACTION";
    public static final String STOP_HATE = "STOP_HATE";
    public static final String USER_STATUS = "UserStatus";
    public static final String LISTENING_DISABLE = "DISABLE_LISTENING_FOR_ACTUAL_COUNTRY";
    public static final String RODO = "RODO";
    public static final String LAST_PAYMENT_ID = "LAST_PAYMENT_ID";
    public static final String USER_STATUS_WATCH = "WATCH";
    public static final String USER_STATUS_CHILD = "PHONE";
    public static final String USER_STATUS_NEW = "NEW";
    public static final String USER_STATUS_BOTH = "BOTH";
    public static final String USER_STATUS_FB = "userstatus";
    public static final String USER_STATUS_NEW_FB = "new";
    public static final String USER_STATUS_CHILD_FB = "phone";
    public static final String USER_STATUS_WATCH_FB = "watch";
    public static final String USER_STATUS_BOTH_FB = "both";
    public static final String PREF_NAME = "preferences";
    public static final String DEVICE_BLE_MAC = "MAC_ADRESS";
    public static final String APP_USAGE = "APP_USAGE";
    public static final String DEVICE_ID_REFRESH = "DEVICE_ID_REFRESH";
    public static final String DEVICE_LIST_CHANGE = "DEVICE_LIST_CHANGE";
    public static final String BLOCK_PHONE_ON = "BLOCK_PHONE_ON";
    public static final String RODO_PERMISSIONS_KEY = "RODO_PERMISSIONS_KEY";
    public static final String SIM_DELETED = "SIM_DELETED";
    public static final String WEEKLY_REPORT_ACTION = "WEEKLY_REPORT_ACTION";



    public static final String NOTIF_DEV = "device";
    public static final String NOTIF_REG = "register";
    public static final String NOTIF_ACCOUNT_ALIAS_CREATED = "ACCOUNT_ALIAS_CREATED";
    public static final String NOTIF_ACCOUNT_ALIAS_CONFIRMED = "ACCOUNT_ALIAS_CONFIRMED";
    public static final String NOTIF_ACCOUNT_ALIAS_CANCELED = "ACCOUNT_ALIAS_CANCELED";
    public static final String NOTIF_ACCOUNT_ALIAS_REMOVED = "ACCOUNT_ALIAS_REMOVED";

    public static final String LAST_LOCATION = "lastloc";
    public static final String LAST_LOCATION_CACHE = "LAST_LOCATION_CACHE";
    public static final String LAST_LOCATION_CACHE_TIMESTAMP = "LL_CAHE_TIMESTAMP";
    public static final String LANG_ACCOUNT = "LANG_ACCOUNT";
    public static final String DEFAULT_SUPPORT = "DEFAULT";
    public static final String NONE_SUPPORT = "NONE";
    public static final String FAKE_LICENSE = "fakeLicense";
    public static final String ICON_KEY = "icon";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_DEVICE_NAME = "device_name";
    public static final String KEY_DEVICE_TYPE = "device_type";
    public static final String FILE_DEVICE_MAP = "file_device_map";
    public static final String PRESENTATION_GROUP_AUTO_GPS = "AUTO_GPS";
    public static final String FROM_TUT = "FROM_TUT";
    public static final String LOG_STATE_KEY = "log_state";
    public static final String TYPE_LOCATION_NOT_PROVIDED = "WIFI";
    public static final String LIVE_GPS_BOOL = "LIVE_GPS_BOOL_";
    public static final CharSequence INITIALIZED_WS = "MapInitialized";
    public static final CharSequence KEEP_ALIVE_WS = "KeepAlive";
    public static final CharSequence DELETE_LOC_WS = "DeleteLocalization";
    public static final CharSequence WS_COMPLETE = "MapComplete";
    public static final String WS_LOCALIZATION = "Localization";
    public static final String PREFS_IS_BOK = "isBok";
    public static final String RADIUS = "%RADIUS";
    public static final String PRESS_BACK = "back";
    public static final Object ALARMED_BT_DEVICE = "ALARMED_BT";
    public static final DateTime PromoTimeStartDate =
            new DateTime().withDate(2024, 8, 21).withTimeAtStartOfDay();
    public static final DateTime PromoTimeStartDateDebug =
            new DateTime().withDate(2024, 8, 21).withTimeAtStartOfDay();
    public static final DateTime PromoTimeEndDate =
            new DateTime().withDate(2024, 9, 18).withTimeAtStartOfDay();
    public static final DateTime PromoTimeEndDateDebug =
            new DateTime().withDate(2024, 9, 18).withTimeAtStartOfDay();

    public static final String LICENSE_TYPE_TRIAL = "GaltetoFamilyTrial";
    public static final String LICENSE_TYPE_TRIAL_7 = "CalmeanFamilyTrial7";
    public static final String LICENSE_TYPE_WATCH_TRIAL = "GaltetoFamilyWatchTrial";
    public static final String LICENSE_TYPE_TRIAL_17 = "CalmeanFamilySeniorWatchTrial7";
    public static final String LICENSE_TYPE_SENIOR_WATCH_TRIAL = "GaltetoFamilySeniorWatchTrial" +
            "";
    public static final String LICENSE_TYPE_WATCH_TRIAL_7 = "CalmeanFamilyWatchTrial7";
    public static final String PROMO_BLACK_WEEK = "black_week";
    public static final String REPORT_TYPE = "REPORT_TYPE";
    public static final String SURVEY_TYPE = "ALERT_WWW_SURVEY";
    public final static String INSTALL_REFERRER = "install_referrer";

    public final static String SELECTED_LANG = "selected_language";
    public static final String ORDER = "desc";
    public static final float MAPZOOM = 14;
    public static final String ROW_FROM = "0";
    public static final String ROW_TO = "50";

    public static final String PICKED_DATE_KEY = "pickedDate";
    public static final String PICKED_DATE_KEY_FROM = "pickedDateFrom";
    public static final String PICKED_DATE_KEY_TO = "pickedDateTo";

    public static final int[] VIEW_IDS = {
            R.id.index_0,
            R.id.index_1,
            R.id.index_2,
            R.id.index_3,
            R.id.index_4,
            R.id.index_5,
            R.id.index_6,
            R.id.index_7,
            R.id.index_8,
            R.id.index_9,
            R.id.index_10,
            R.id.index_11,
            R.id.index_12,
            R.id.index_13,
            R.id.index_14,
            R.id.index_15,
            R.id.index_16,
            R.id.index_17,
            R.id.index_18,
            R.id.index_19,
            R.id.index_20,
            R.id.index_21,
            R.id.index_22,
            R.id.index_23,
            R.id.index_24,
            R.id.index_25,
            R.id.index_26,
            R.id.index_27,
            R.id.index_28,
            R.id.index_29,
            R.id.index_30

    };
    public static final String LANGRODO = "langROD";
    public static final String PREFS_PARENT_CONFIG_INFO_KEY = "prefs_parent_config_key";
    public static final String PREFS_CREATE_DATE = "create_date";

    public static final String PREFS_KEEP_SCREEN_ON = "keep_screen_on";
    public static final String PREFS_IS_MAP_TYPE_NORMAL = "map_type_normal";
    public static final String PREFS_SHOW_PC_WELCOME_TIPS = "show_pc_welcome_tips";

    public static final String PREFS_HIDDEN_PROFILES = "hidden_profiles_prefs";
    public static final String PREFS_CHECKIN_STATUS = "checkin_status_prefs";
    public static final String PREFS_APP_ICON = "app_icon_";
    public static final String PREFS_PROFILE_IMAGE = "profile_image_";
    public static final String PREFS_ZONE_SUGGEST_DELETED = "zone_suggest_deleted";
    public static final String PREFS_UPDATED_IMAGE_UUID = "update_image_uuid_";
    public static final String PREFS_PROFILE_IMAGE_UUID = "profile_image_uuid";
    public static final String PREFS_IS_NEW_REGISTERED_USER = "prefs_is_new_user";
    public static final String PREFS_IS_ALIAS = "prefs_is_alias";
    public static final String PREFS_AI_REPORT_IN_PROGRESS_CHECK = "ai_in_progress_check";
    public static final String PREFS_LAST_AI_REPORT_DATE = "prefs_last_ai_report_date";
    public static final String PREFS_LAST_AI_REPORT_TEXT = "prefs_ai_last_report_text";
    public static final String PREFS_LAST_AI_REPORT_STATUS = "prefs_ai_last_report_status";
    public static final String PREFS_LOGIN_ATTEMPT_AFTER_EXIST_RESPONSE = "login_attempt_after_exist_response_gp";
    public static final String PREFS_TEMP_QR_CODE = "temp_qr_code";
    public static final String MESSAGING_QUEUE = "MESSAGING_QUEUE";
    public static final String TRAFFIC_SOURCE = "trafficSource";
    public static final String FEED_FOR_REFRESH_CONNECTED_STATE = "FEED_FOR_REFRESH_CONNECTED_STATE";
    public static final String USERNAME = "USER_NAME";
    public static final String MARKETING_CONSENT_PERMISSION = "MARKETING_CONSENT_PERMISSION";
    public static final String USER_DATA_EXPORTED = "user_data_exported";

    private Const() {}
}
