package com.galteto.control.models;

import java.util.List;

public class ReportMedicineSL {

    private String status;
    private Report report;

    public String getStatus() {
        return status;
    }

    public Report getReport() {
        return report;
    }

    public static class Report {

        private List<MedicineEvent> confirmationsReport;
        private List<MedicineEvent> promptMedicinesReport;
        private List<MedicineEvent> missedMedicinesReport;

        public List<MedicineEvent> getConfirmationsReport() {
            return confirmationsReport;
        }

        public List<MedicineEvent> getPromptMedicinesReport() {
            return promptMedicinesReport;
        }

        public List<MedicineEvent> getMissedMedicinesReport() {
            return missedMedicinesReport;
        }
    }

    public static class MedicineEvent {

        private String medicineRemainderEventDefUuid;
        private String medicineRemainderEventDefName;
        private String medicineRemainderEventDefColor;
        private String medicineRemainderEventDaySecondsList;
        private String dateOnly;

        public String getMedicineRemainderEventDefUuid() {
            return medicineRemainderEventDefUuid;
        }

        public String getMedicineRemainderEventDefName() {
            return medicineRemainderEventDefName;
        }

        public String getMedicineRemainderEventDefColor() {
            return medicineRemainderEventDefColor;
        }

        public String getMedicineRemainderEventDaySecondsList() {
            return medicineRemainderEventDaySecondsList;
        }

        public String getDateOnly() {
            return dateOnly;
        }
    }
}
