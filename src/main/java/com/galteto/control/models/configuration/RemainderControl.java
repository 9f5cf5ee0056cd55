package com.galteto.control.models.configuration;

import java.util.List;

public class RemainderControl {

    private List<Remainder> medicineReminder;
    private List<Remainder> remainder;

    public List<Remainder> getMedicineReminder() {
        return medicineReminder;
    }

    public void setMedicineReminder(List<Remainder> medicineReminder) {
        this.medicineReminder = medicineReminder;
    }

    public List<Remainder> getRemainder() {
        return remainder;
    }

    public void setRemainder(List<Remainder> remainder) {
        this.remainder = remainder;
    }
}
