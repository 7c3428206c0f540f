/*
 * Gathers the app's fixed values in one singleton object and holds no logic: the notification
 * channel and ids, backend URLs, Bundle and SharedPreferences keys, dialog tags, theme color keys,
 * delays, HTTP status codes, regex and date patterns. Every member is a compile-time const except
 * baseUrl, the only var, which can be reassigned while the app runs. Several members share one
 * value, such as DELIVERY and DELIVERY_ONBOARDING, so a lookup by value cannot tell them apart.
 */
package club.dalvevan.gorkiybar

object Constants {

    /**
     * Notifications constants
     */
    const val firebaseMessagesChannelId = "club.dalvevan.gorkiybar.notifications.channel"
    /**
     * Android replaces a shown notification when another is posted with the same id, so this fixed
     * id keeps at most one such notification on screen.
     */
    const val UNFINISHED_BASKET_NOTIFICATION_ID = 101


    /**
     * Application config
     */
    const val APPLICATION_ID: String = "gorkiybar"
    const val backendApiVersion: String = "2.2"
    /**
     * Both base URLs end with a slash, so a relative path appended to them needs no leading slash;
     * baseUrl further down has no trailing slash.
     */
    const val DEV_URL: String = "https://tenant.devstudio.example/"
    const val PROD_URL: String = "https://tenant.platform.example/"
    const val SUPPORT_URL: String = "https://tenant.platform.example/site/v1/questions"

    /**
     * Keys for Bundle & SharedPrefs
     */
    const val ESTABLISHMENT_CATEGORY_ID_KEY = "categoryId"
    const val ESTABLISHMENT_DELIVERY_KEY = "establishmentDeliveryObject"
    const val ESTABLISHMENT_DELIVERY_PUSH_FROM_CATALOG_KEY = "establishmentDeliveryObjectCatalog"
    const val CHANGE_ESTABLISHMENT_KEY = "changeEstablishmentId"
    const val IS_AUTOCOMPLETE_KEY = "is_autocomplete"
    const val ORDER_KEY = "orderKey"
    const val CHOOSE_BANK_CARD_KEY = "chooseBankCard"
    const val RECEIVE_METHOD = "receive_method"
    const val CHECKOUT_KEY = "receiptUi"
    const val CURRENT_FRAGMENT_KEY = "currentFragment"
    const val TABLE_NUMBER_KEY = "tableNumber"
    const val PROMO_CODE_KEY = "promo_code_key"
    const val REQUEST_PROMO_CODE_KEY = "request_promo_code_key"
    const val FIRST_LAUNCH_APP_KEY = "FIRST_LAUNCH_APP_KEY"
    const val ONBOARDING_RESPONSE_KEY = "onboardingResponseKey"
    const val ONBOARDING_LIST_RESPONSE_KEY = "onboardingListResponseKey"

    /**
     * Pref data tag keys
     */
    const val DELIVERY_TIME = "delivery_time"
    /**
     * Same string as DELIVERY_ONBOARDING, so a check against either value matches both.
     */
    const val DELIVERY = "delivery"

    const val NETWORK_PAGE_SIZE = 10

    /**
     * Location
     */
    const val EMPTY_LOCATION: Double = 0.0

    /* QR Menu */
    const val QR_MENU_APP = "qrMenuApp"

    /* OrderReceiveMethod */
    const val PICKUP = "pickup"

    const val BASKET_PUSH_INFO = "localBasketPush"

    const val TIME_STAMP_MAX_SIZE = 10
    const val ZERO_BONUS_AMOUNT = "0"


    const val DELIVERY_ONBOARDING = "delivery"
    const val GEOLOCATION_ONBOARDING = "geolocation"
    const val NOTIFICATION_ONBOARDING = "notification"

    /**
     * 240000 is 4 × 60 × 1000, four minutes counted in milliseconds, the same number as
     * DELAY_BETWEEN_PERIODS but typed as Long.
     */
    const val DELIVERY_SYSTEM_ESTIMATE_REQUEST_DELAY = 240000L
    /**
     * A dialog tag names one shown fragment, so two dialogs given the same tag would be found as
     * one when looked up by tag.
     */
    const val BASKET_ITEM_DELETE_DIALOG_TAG: String = "BasketItemDeleteDialog"
    const val CALL_DIALOG_TAG: String = "CallDialog"
    const val MAPS_DIALOG_TAG: String = "MapsDialog"
    const val ADDRESS_DIALOG_TAG: String = "AddressUnavailableDialog"
    const val AUTH_DIALOG_TAG: String = "AuthDialog"
    const val CLEAR_DIALOG_TAG: String = "ClearDialog"
    const val CLEAR_BASKET_DIALOG_TAG: String = "ClearBasketDialog"
    const val PERMISSION_DIALOG_TAG: String = "PermissionDialog"
    const val DELIVERY_SYSTEM: String = "delivery_system"
    const val CHECKOUT_SUCCESS_DIALOG_TAG: String = "CheckoutSuccessDialog"
    const val NAVIGATE_TO_CATALOG = "toCatalog"
    const val PAYMENT_ERROR_DIALOG_TAG: String = "CheckoutErrorDialog"
    const val POST_CHECKOUT_ERROR_DIALOG_TAG: String = "postCheckoutErrorDialog"
    const val CLOSE_TIP_PAYMENT_TAG: String = "closeTipPaymentDialog"
    const val PROMO_CODE = "promo_code"
    const val USER_GEOLOCATION_TAG: String = "user_geo"
    const val DELIVERY_ADDRESS_TAG: String = "delivery_to"
    const val SERVICE_TYPE_TAG: String = "service_type"
    const val PAYMENT_METHOD: String = "payment_method"
    const val BONUS_CARD_TAG: String = "bonus_card"
    const val DISCOUNT_SUM_TAG: String = "discount_sum"
    const val CANCEL_ORDER_TABLE_DIALOG_TAG: String = "cancelOrderTable"
    const val REQUEST_DATA_REMOVAL_TAG: String = "request_data_removal"
    const val REMOVE_FROM_WISH_LIST_TAG: String = "remove_from_wishlist"
    const val ADD_ITEMS_TO_BASKET_ERROR_DIALOG_TAG: String = "addItemsToBasketError"
    const val UNAVAILABLE_PRODUCTS_DIALOG_TAG: String = "unavailableProductsDialogTag"
    const val APPLY_PROMO_CODE_DIALOG_TAG: String = "APPLY_PROMO_CODE_DIALOG_TAG"
    const val DATA_VALIDATION_ERROR_DIALOG_TAG: String = "dataValidationErrorDialogTag"
    const val CALL_WAITER_DIALOG_TAG: String = "CALL_WAITER_DIALOG_TAG"
    const val FEEDBACK_POSTED_THANKS_DIALOG_TAG: String = "FeedbackPostedThanksDialog"

    const val DIALOG_WHEN_PUSH_ERROR: String = "dialogPushError"
    const val ACTION_PUSH_PERMISSIONS_DENIED_KEY = "action_push_notification_denied"
    const val ACTION_PUSH_PERMISSIONS_GRANTED_KEY = "action_push_notification_granted"

    const val CREATED_ORDER_DATE_TAG: String = "on_time"
    const val ESTABLISHMENT_ID_TAG: String = "restaurant_id"

    const val MAX_LENGTH_FULL_NAME: Int = 20

    /**
     * Theme color keys
     */
    const val DARK_TEXT_COLOR: String = "DarkText"
    const val BACKGROUND_COLOR: String = "Background"
    const val PRIMARY_COLOR: String = "Primary"
    const val ACCENT_SECONDARY_COLOR: String = "AccentSecondary"
    const val ACCENT_COLOR: String = "Accent"
    const val ACCENT_CONTENT_COLOR: String = "AccentContent"
    const val DISABLED_COLOR: String = "Disabled"
    const val ERROR_COLOR: String = "Error"
    const val SUCCESS_COLOR: String = "Success"
    const val TEXT_COLOR: String = "Text"
    const val INPUT_COLOR: String = "Input"
    const val INPUT_BACKGROUND_COLOR: String = "InputBackground"
    const val GENERAL_BASKET: String = "Basket"

    /**
     * Keeps the trailing space, so joining a label and a code with it gives text like "CODE: ABC"
     * with no further spacing.
     */
    const val ORDER_PROMO_DIVIDER = ": "

    /**
     * These can be const only because R.id fields are compile-time ints in the application module.
     */
    const val RB_TIME: Int = R.id.productDescription
    const val RB_NOW: Int = R.id.productContainer

    /**
     * Pairs with the radix below: once the prefix is removed from text such as U+1F600, the
     * remaining digits are read in base 16, giving 0x1F600.
     */
    const val EMOJI_PREFIX: String = "U+"
    const val EMOJI_RADIX_NUMBER_16: Int = 16

    const val FIRST_ELEMENT_OF_POINTS: Char = '0'
    const val MIN_POINTS_CUSTOM_LENGTH: Int = 1

    const val PUSH_DELAY: Long = 20L
    /**
     * 30000 ms is 30 seconds and 960000 ms is 16 minutes, so the maximum is 32 times the minimum.
     */
    const val ORDER_MIN_DELAY: Long = 30000L
    const val ORDER_MAX_DELAY: Long = 960000L
    /**
     * Same value as DELIVERY_SYSTEM_ESTIMATE_REQUEST_DELAY but an Int, so it needs a toLong()
     * wherever a Long delay is expected.
     */
    const val DELAY_BETWEEN_PERIODS: Int = 240000
    /**
     * 180000 ms is three minutes.
     */
    const val ORDER_STATUS_DELAY: Long = 180000L
    /**
     * Divided by PERCENT, these give fractions: a 15 percent tip on 200 is 200 × 15 / 100f = 30.0.
     */
    const val TEN_RECOMMENDED_TIP_PERCENT: Int = 10
    const val FIFTEEN_RECOMMENDED_TIP_PERCENT: Int = 15
    const val TWENTY_RECOMMENDED_TIP_PERCENT: Int = 20
    const val SPLASH_ANIMATION_DELAY: Long = 600
    const val SPLASH_ANIMATION_DURATION: Long = 400L
    /**
     * A Float, so an Int divided by it is not truncated: 15 / PERCENT is 0.15f rather than 0.
     */
    const val PERCENT = 100f

    const val ONE_AUTOCOMPLETE_KEY: Int = 1
    /**
     * 1000 × 60 × 60 × 24 is 86,400,000 and fits in Int. Times WEEK it is 604,800,000, which still
     * fits, but 25 days already pass Int.MAX_VALUE (2,147,483,647) unless the product is taken as
     * Long.
     */
    const val DAYS_TO_MILLISECONDS: Int = 1000 * 60 * 60 * 24
    const val WEEK: Int = 7

    // Google Play
    const val googlePlayAppUrl = "https://play.google.com/store/apps/details?id=club.dalvevan.gorkiybar"
    /**
     * 416, 422, 425 and 429 are standard HTTP status codes; 425 is the standard Too Early status,
     * matching its name.
     */
    const val ACCESS_COUNTRY_ERROR: Int = 416
    const val DATA_VALIDATION_ERROR: Int = 422
    /**
     * Equal to DATA_VALIDATION_ERROR, so a response with 422 matches both, and in a when over both
     * the second branch is never reached.
     */
    const val INVALID_REFERRAL_ERROR_CODE: Int = 422
    const val TOO_EARLY_RESPONSE_STATUS_ERROR: Int = 425
    const val GUEST_TOKEN_ERROR: Int = 499


    const val ORDER_PAID = "paid"
    const val ORDER_NOT_PAID = "not_paid"

    const val PAYMENT_REDIRECT_LINK: String = "https://payments.platform.example"
    const val QUESTION_MARK: String = "?"

    /**
     * The two tab indices count from zero, with menu first; PAYMENT_ORDER_TABLE and
     * CHECKOUT_ORDER_TABLE_TAB both equal 1 but belong to different sets.
     */
    const val PAYMENT_TIPS_ORDER_TABLE: Int = 2
    const val PAYMENT_ORDER_TABLE: Int = 1
    const val CHECKOUT_ORDER_TABLE_TAB: Int = 1
    const val MENU_ORDER_TABLE_TAB: Int = 0

    const val WHOLE_NUMBER: Int = 1

    const val VIEWED_KEY: Int = 1
    const val SCROLLABLE_ACTION_LIST_SIZE: Int = 4
    const val SCROLLABLE_ESTABLISHMENT_DETAILS_ITEMS_LIST_SIZE: Int = 4

    /**
     * In date patterns, fewer than four E letters give the short day name, so EE and EEE print the
     * same form, while DAY_FORMAT_WEEK's EEEE prints the full name; MMMM prints the full month
     * name.
     */
    const val DAY_OF_WEEK_FORMAT: String = "EE, dd MMMM"

    const val MIN_DAYS_FOR_REVIEW_APP: Int = 3

    /**
     * 5000 ms, five seconds.
     */
    const val GET_ORDER_TABLE_DELAY: Long = 5000L

    /**
     * Written as a Kotlin string, so "\\s" reaches the regex as \s. The + needs at least one
     * character, so an empty string does not match. The ranges А-Я and а-я leave out Ё and ё, and
     * this class does not add them.
     */
    const val CYRILLIC_DIGIT_PATTERN: String = "[А-Яа-яҐґЄєІіЇї'0-9\\s]+"

    const val REST: Double = 0.0

    const val STARTING_KEY: Int = 1
    const val BLOCK_ACCESS_COUNTRY = "block access from your country"
    const val NO_CONNECTIVITY_EXCEPTION = "NoConnectivityException"
    const val ORDER_TABLE_BASKET = "BasketTable"

    // validation constants
    const val INCORRECT_REFERRAL_VALUE: Int = 0

    const val GOOD_RATE_VALUE: Int = 5
    const val BAD_RATE_VALUE: Int = 1
    const val FIREBASE_ANALYTICS_OPEN_NEWS_TAG = "action_news_read"
    const val AFFILIATION = "Online Store"
    const val REFERRAL_VALIDATION_KEY: String = "1"
    const val REQ_USER_CONSENT = 105
    /**
     * Adds ё, Ё and a hyphen; the hyphen is literal because it stands last in the class.
     */
    const val CYRILLIC_PATTERN: String = "[а-яА-ЯёЁєЄіІїЇґҐ'-]+"
    const val CITY_CYRILLIC_PATTERN: String = "[а-яА-ЯёєЄЁіІїЇґҐ'-]+"
    const val SLASH = "/"
    const val TIKTOK_PACKAGE_NAME = "com.zhiliaoapp.musically"
    const val INSTAGRAM_PACKAGE_NAME = "com.instagram.android"
    const val CHROME = "com.android.chrome"
    const val TIKTOK_USER_LINK = "https://www.tiktok.com/@"
    const val INSTAGRAM_USER_LINK = "http://instagram.com/_u/"
    const val PAGE_TITLE_TAG = "page_title"


    /**
     * Both values follow DEFAULT_TIME_FORMAT (HH:mm).
     */
    const val MID_NIGHT = "00:00"
    const val NEW_DAY = "00:01"
    const val GAP = " "
    const val POINTS = "points"
    const val REFERRAL_CODE_VALID_LENGTH = 8
    const val DEFAULT = "default"
    /**
     * Same pattern as ORDER_DATE_TIME_FORMAT: 24-hour time, with no zone or fractional seconds.
     */
    const val DEFAULT_DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss"
    /**
     * HTTP header names are case-insensitive, so a lookup by this name matches any casing the
     * server sends.
     */
    const val SERVER_TIME_HEADER: String = "server-time-with-timezone"
    const val SIZE_OF_SAVED_ADDRESS_LIST: Int = 2
    const val EMPTY_DRAWABLE_IDENTIFIER: Int = 0


    // LOTTIE
    const val LOTTIE_ANIMATION_KEYPATH: String = "**"
    const val DURATION_MILLIS_TWEEN: Int = 800


    const val ORDER_DATE_TIME_FORMAT: String = "yyyy-MM-dd HH:mm:ss"
    const val ORDER_STATUS_DATE_FORMAT: String = "EEE, dd MMMM"
    const val DAY_FORMAT_WEEK: String = "EEEE"

    const val FACEBOOK_USER_LINK = "fb://facewebmodal/f?href="
    const val INTENT_TYPE_PLAIN = "text/plain"
    const val FACEBOOK_PACKAGE_NAME = "com.facebook.katana"
    const val SLIDE_DATE_PICKER_DIALOG_TAG = "slideDatePickerDialogTag"
    const val SLIDE_DATE_PICKER_DIALOG_FORMAT = "EEE dd MMMM"
    const val TABLE_NUMBER_DELIMITER: String = "="
    const val ALPHA_DELIVERY_DATE = "alpha"
    const val TIME_DELIVERY_DATE = "time"
    const val DISCOUNT_RESULT_TYPE = 3
    const val FREE_PROMO = 1
    const val FIXED_DISCOUNT_PROMO = 2
    const val DEFAULT_DATE_FORMAT: String = "dd.MM.yyyy"
    const val BIRTHDAY_DATE_FORMAT: String = "dd MMMM yyyy"
    const val DEFAULT_TIME_FORMAT: String = "HH:mm"

    /**
     * Written in SERVER_DATE_FORMAT (yyyy-MM-dd), as is preselectedDefaultDate.
     */
    const val minDate: String = "1900-01-01"
    const val PERMISSION_GRANTED = "permission_granted"
    const val PERMISSION_DENIED = "permission_denied"
    const val COMMENT = "comment"
    /**
     * The manifest meta-data name under which the Maps SDK reads its key; the value here is that
     * name, not a key.
     */
    const val API_KEY = "com.google.android.geo.API_KEY"


    const val CONTACTS = "contacts"
    const val CALLBACK = "callback"

    // Dash symbol
    const val DASH = "-"

    const val PERSON_COUNT = "persons_count"
    const val CUTLERY = "cutleries"

    const val DRIVE_IN = "drive_in"

    const val PAYMENT_SYSTEM_AMERIABANK = "ameriabank"

    // AUTH_TIMER
    const val SECOND: Int = 1000
    /**
     * One tick is one second. The full timer is 4 × 5 × 1000 = 20000 ms, so it lasts 20 ticks.
     */
    const val AUTH_TIMER_TICK: Long = SECOND.toLong()
    const val AUTH_TIMER_TIME: Long = (4 * 5 * SECOND).toLong()

    const val COUNT_ADDRESSES_WHEN_LOCATION_NOT_AVAILABLE: Int = 2

    const val AVAILABLE_FOR_DELIVERY: Int = 1

    /**
     * Zero-pads a number to 64 hex digits. An HMAC-SHA256 result is 32 bytes, which is 64 hex
     * digits, so a digest whose first byte is zero still prints at full width.
     */
    const val HEX: String = "%064x"
    /**
     * The standard JCA name passed to javax.crypto.Mac.getInstance.
     */
    const val H_MAC_SHA_256 = "HmacSHA256"

    /**
     * Android package name
     */
    const val URI_PACKAGE = "package:"

    // Bank Cards
    const val MASTERCARD_BANK_CARD: String = "mastercard"
    const val VISA_BANK_CARD: String = "visa"
    const val ARCA_BANK_CARD: String = "arca"

    const val SUCCESS_ADD_BANK_CARD_STATUS: String = "status=1"
    const val FAILED_ADD_BANK_CARD_STATUS: String = "status=0"
    const val CARD_NUMBER_EMPTY: String = "000000000000000"
    /**
     * Header value for JSON bodies, set under CONTENT_TYPE_TAG.
     */
    const val CONTENT_TYPE_NAME: String = "application/json"
    const val CONTENT_TYPE_TAG: String = "Content-Type"

    // Order From value
    const val orderFromValue = "android"

    const val DEFAULT_CHECKOUT_SUM: Double = 0.0

    // HTTP errors
    const val TOO_MANY_REQUESTS_ERROR: Int = 429
    const val TEMPORARILY_UNABLE_PARAMS_ERROR: Int = 455
    const val ERRORS_MESSAGE = "errors"
    const val LOYALTY_ONBOARDING = "loyality"

    // Firebase message
    const val FIREBASE_DEBUG = 1

    const val preselectedDefaultDate = "1970-01-01"
    const val menuCacheFile = "cacheMenu"
    const val userImageCacheFile = "cacheUserImage.jpeg"
    /**
     * 640 × 480, a 4:3 size.
     */
    const val userImageUploadWidth = 640
    const val userImageUploadHeight = 480
    const val databaseName = "database"
    /**
     * Not const, so it is read at run time and can be reassigned; every reader of the object sees
     * the current value.
     */
    var baseUrl: String = "https://tenant.platform.example"

    const val SERVER_DATE_FORMAT = "yyyy-MM-dd"
    /**
     * 'T' and 'Z' are quoted literals, so the trailing Z is matched as text, not parsed as a zone.
     * SSSSSS takes six fraction digits.
     */
    const val DATE_SERVER_FORMAT: String = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'"

    // Transition durations
    const val checkoutMapTransitionDuration = 400L
    const val screenSharedTransitionDuration = 400L
    const val restDetailsTransitionDuration = 350L

    const val LIST_WITH_ONE_ELEMENT = 1
    const val THREE_ITEMS_COUNT_OF_PICKER_LIST = 3

    const val BLACK_LIST = "only_online_payment"
}
