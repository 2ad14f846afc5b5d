/*
 * Orders contacts by first letter with String.compareTo, which compares UTF-16 code units, so "!"
 * sorts before "A" and uppercase letters come before lowercase.
 */
package com.norrevo.csyj.view.cardetail;

import com.norrevo.csyj.entity.ContactInfo;

import java.util.Comparator;

class LetterComparator implements Comparator {
	LetterComparator(ContactFragment fragment) {
		this.fragment = fragment;
	}

	private final ContactFragment fragment;

	public int compareByLetter(ContactInfo contact1, ContactInfo contact2) {
		return contact1.getFirst_letter().compareTo(contact2.getFirst_letter());
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByLetter((ContactInfo) lhs, (ContactInfo) rhs);
	}
}
