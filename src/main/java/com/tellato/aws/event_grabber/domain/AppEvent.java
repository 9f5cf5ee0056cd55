/*
 * Holds one application event and its user and app context as a mutable bean, with Lombok
 * generating the accessors and a builder. Instances come from the no-argument constructor plus
 * setters, from the generated builder, or from the five-argument builder overload, which presets
 * the common identifying fields.
 */
package com.tellato.aws.event_grabber.domain;

import lombok.Builder;
import lombok.Data;

/**
 * Generates getters, setters, equals, hashCode and toString for every field; because explicit
 * constructors are declared, no required-args constructor is added.
 */
@Data
public class AppEvent {

    private String appPackage;
    private String appEventType;
    private String appEventTypeParam;
    private String uid;
    /**
     * As a Boolean wrapper rather than a primitive, Lombok names its accessors getIsPremiumUser
     * and setIsPremiumUser, and the builder method isPremiumUser.
     */
    private Boolean isPremiumUser;
    private String gcmId;

    private String appEventStringParame;
    private String locale;
    private Double appEventDoubleParam;
    private Long appEventLongParam;
    private Integer appEventIntegerParam;
    private String predictionChurn;
    private String predictionSpend;
    private Long lastTimeLaunch;
    private Long lastTimeNotificationReceived;

    /**
     * Stays null unless set, except when created through the five-argument builder, which presets
     * false.
     */
    private Boolean testUser;
    private String appVersion;

    private Integer stars;
    private Long wallet;
    private Long vipCash;
    private Long efficiency;
    private String starsComment;
    private String bigWallet;
    private String bigEfficiency;

    /**
     * Generates AppEventBuilder with one method per parameter; any parameter not set on the
     * builder reaches this constructor as null.
     */
    @Builder
    public AppEvent(String appPackage, String appEventType, String appEventTypeParam, String uid, Boolean isPremiumUser, String gcmId, String appEventStringParame, String locale, Double appEventDoubleParam, Long appEventLongParam, Integer appEventIntegerParam, String predictionChurn, String predictionSpend, Long lastTimeLaunch, Long lastTimeNotificationReceived, Boolean testUser, String appVersion, Integer stars, Long wallet, Long vipCash, Long efficiency, String starsComment, String bigWallet, String bigEfficiency) {
        this.appPackage = appPackage;
        this.appEventType = appEventType;
        this.appEventTypeParam = appEventTypeParam;
        this.uid = uid;
        this.isPremiumUser = isPremiumUser;
        this.gcmId = gcmId;
        this.appEventStringParame = appEventStringParame;
        this.locale = locale;
        this.appEventDoubleParam = appEventDoubleParam;
        this.appEventLongParam = appEventLongParam;
        this.appEventIntegerParam = appEventIntegerParam;
        this.predictionChurn = predictionChurn;
        this.predictionSpend = predictionSpend;
        this.lastTimeLaunch = lastTimeLaunch;
        this.lastTimeNotificationReceived = lastTimeNotificationReceived;
        this.testUser = testUser;
        this.appVersion = appVersion;
        this.stars = stars;
        this.wallet = wallet;
        this.vipCash = vipCash;
        this.efficiency = efficiency;
        this.starsComment = starsComment;
        this.bigWallet = bigWallet;
        this.bigEfficiency = bigEfficiency;
    }

    /**
     * Leaves every field null.
     */
    public AppEvent() {
    }

    /**
     * Presets five fields and testUser as false; callers chain further setters and call build(),
     * and a later testUser(true) overwrites the preset.
     */
    public static AppEvent.AppEventBuilder builder(String appPackage, String appEventType, String uid, Boolean isPremiumUser, String appVersion) {
        return new AppEventBuilder()
                .appPackage(appPackage)
                .appEventType(appEventType)
                .uid(uid)
                .isPremiumUser(isPremiumUser)
                .appVersion(appVersion)
                .testUser(false);
    }
}
