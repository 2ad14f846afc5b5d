/*
 * Orders Colleague objects by their first-letter string using String.compareTo, which is
 * case-sensitive and compares UTF-16 code units.
 */
package com.norrevo.csyj.view.activity;

import com.norrevo.csyj.entity.set.Colleague;

import java.util.Comparator;

class ColleagueFirstLetterComparator
    implements Comparator
{

    final MyColleague myColleagueActivity;

    public int compare(Colleague colleague, Colleague other)
    {
        return colleague.getFirst_letter().compareTo(other.getFirst_letter());
    }

    @Override
    public int compare(Object left, Object right)
    {
        // Bridge for the raw Comparator interface: an element that is not a Colleague throws
        // ClassCastException here.
        return compare((Colleague)left, (Colleague)right);
    }

    ColleagueFirstLetterComparator(MyColleague mycolleague)
    {
        myColleagueActivity = mycolleague;
    }
}
