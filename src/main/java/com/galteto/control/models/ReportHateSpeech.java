package com.galteto.control.models;

import com.galteto.control.responses.HateSpeechApplicationContextDeletionCount;

import org.joda.time.DateTime;

import java.util.List;

public class ReportHateSpeech {

    private List<HateSpeechApplicationCount> application_context_counts;
    private List<HateSpeechApplicationContextDeletionCount> application_context_deletion_counts;
    private List<DailyHateSpeechOccurrence> daily_hate_speech_occurrences;
    private List<HateSpeechCategory> top_categories;
    private List<HateSpeechKeyword> top_keywords;
    private List<TimeSeriesDataHatespeech> time_series_data;

    public ReportHateSpeech(List<HateSpeechApplicationCount> application_context_counts, List<DailyHateSpeechOccurrence> daily_hate_speech_occurrences, List<HateSpeechKeyword> top_keywords, List<HateSpeechCategory> top_categories) {
        this.application_context_counts = application_context_counts;
        this.daily_hate_speech_occurrences = daily_hate_speech_occurrences;
        this.top_keywords = top_keywords;
        this.top_categories = top_categories;
    }

    public List<HateSpeechApplicationCount> getApplication_context_counts() {
        return application_context_counts;
    }

    public List<HateSpeechApplicationContextDeletionCount> getApplication_context_deletion_counts() {
        return application_context_deletion_counts;
    }

    public List<DailyHateSpeechOccurrence> getDaily_hate_speech_occurrences() {
        return daily_hate_speech_occurrences;
    }

    public List<HateSpeechCategory> getTop_categories() {
        return top_categories;
    }

    public List<HateSpeechKeyword> getTop_keywords() {
        return top_keywords;
    }

    public List<TimeSeriesDataHatespeech> getTime_series_data() {
        return time_series_data;
    }

    public static class DailyHateSpeechOccurrence {

        private String HATE_SPEECH_DETECTION_DATE;
        private int total;

        public String getHATE_SPEECH_DETECTION_DATE() {
            return HATE_SPEECH_DETECTION_DATE;
        }

        public int getTotal() {
            return total;
        }

        public DateTime getHateSpeechDetectionDateFormatted() {
            return DateTime.parse(HATE_SPEECH_DETECTION_DATE);
        }
    }
}
