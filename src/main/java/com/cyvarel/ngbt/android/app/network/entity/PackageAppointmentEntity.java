package com.cyvarel.ngbt.android.app.network.entity;

import java.util.List;

/**
 * The appointment part of a package item. Every field may be missing from the server's answer.
 */
public class PackageAppointmentEntity {

    private AppointmentType appointmentType;
    private DurationType durationType;
    private AppointmentUnavailableType unavailableType;
    private List<String> consultantRolesList;

    public AppointmentType getAppointmentType() {
        return appointmentType;
    }

    public DurationType getDurationType() {
        return durationType;
    }

    public AppointmentUnavailableType getUnavailableType() {
        return unavailableType;
    }

    public List<String> getConsultantRolesList() {
        return consultantRolesList;
    }
}
