/*
 * Immutable value holding the weekday, month and day entries for a widget, with equality, hash and
 * string form built from all three fields in that order.
 */
package com.zalratec.kanaoriginlite.widget;

public final class TodayWidgetData {
    public final CalendarEntry day;

    public final CalendarEntry month;

    public final CalendarEntry weekday;

    public TodayWidgetData(CalendarEntry weekday, CalendarEntry month, CalendarEntry day) {
        this.weekday = weekday;
        this.month = month;
        this.day = day;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TodayWidgetData)) {
                return false;
            }
            TodayWidgetData other = (TodayWidgetData) obj;
            // Each entry is compared with its own equals; the constructor does not check for null,
            // so the fields are expected to be non-null.
            if (!this.weekday.equals(other.weekday) || !this.month.equals(other.month) || !this.day.equals(other.day)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Hashes are combined as (weekday*31 + month)*31 + day, so the same entries placed in
        // different fields usually hash differently.
        return this.day.hashCode() + ((this.month.hashCode() + (this.weekday.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "TodayWidgetData(weekday=" + this.weekday + ", month=" + this.month + ", day=" + this.day + ")";
    }
}
