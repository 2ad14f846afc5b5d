/*
 * Orders ContactInfo objects by first_letter using String.compareTo, which compares UTF-16 code
 * units. compare casts both arguments, so a non-ContactInfo throws ClassCastException. A null
 * first letter on either side throws NullPointerException.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.ContactInfo;

import java.util.Comparator;

class FirstLetterComparator implements Comparator<Object> {
    final TransmitSelectContact activity;

    FirstLetterComparator(final TransmitSelectContact activity){
        this.activity = activity;
    }

    public int compareFirstLetter(ContactInfo o1, ContactInfo o2) {
        return o1.getFirst_letter().compareTo(o2.getFirst_letter());
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareFirstLetter((ContactInfo) lhs, (ContactInfo) rhs);
    }
}
