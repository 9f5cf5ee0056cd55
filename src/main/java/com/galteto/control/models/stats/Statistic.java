package com.galteto.control.models.stats;

public class Statistic {

    private String type;
    private String statisticType;
    private String value;
    private String content;
    private String extra;
    private String createTime;

    public String getType() {
        return type;
    }

    public String getStatisticType() {
        return statisticType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public String getCreateTime() {
        return createTime;
    }

    public boolean isSmsType() {
        return statisticType != null && statisticType.startsWith("sms");
    }

    public boolean isCallType() {
        return statisticType != null && statisticType.startsWith("call");
    }

    public boolean isWWWType() {
        return statisticType != null && statisticType.startsWith("www");
    }

    public boolean isTimeType() {
        return statisticType != null && statisticType.startsWith("time");
    }
}
