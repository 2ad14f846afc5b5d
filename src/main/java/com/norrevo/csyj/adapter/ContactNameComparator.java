/*
 * Orders two objects as Strings by String.compareTo, which compares UTF-16 code units; passing a
 * non-String throws ClassCastException.
 */
package com.norrevo.csyj.adapter;

import java.util.Comparator;

/**
 * 名字比较器
 */
class ContactNameComparator implements Comparator{
    final BrandExpandableAdapter outer;

    ContactNameComparator(BrandExpandableAdapter outer){
        this.outer=outer;
    }
    
    public int compareNames(String str1,String str2){
        // Gives a negative, zero or positive result, e.g. "A" before "B" gives a negative value.
        return str1.compareTo(str2);
    }
    
    public int compare(Object str1, Object str2){
        return compareNames((String)str1, (String)str2);
    }
}
