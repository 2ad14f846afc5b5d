/*
 * Sorts ProvinceExpandableAdapter group letters with String.compareTo, which compares character
 * codes, so "#" comes before "A" and "a" after "Z"; any non-String value fails the cast.
 */
package com.norrevo.csyj.adapter;

import java.util.Comparator;

// 因为Set不能保证插入顺序，故重新对城市索引（A → Z）进行排序
class ProvinceLetterComparator implements Comparator<Object> {
    final ProvinceExpandableAdapter adapter;

    ProvinceLetterComparator(final ProvinceExpandableAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    public int compareLetters(final String l, final String r) {
        return l.compareTo(r);
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return compareLetters((String)lhs,(String)rhs);
    }

}
