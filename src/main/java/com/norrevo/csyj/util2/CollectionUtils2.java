package com.norrevo.csyj.util2;

import java.util.List;

public class CollectionUtils2 {

	/** null 或没有元素 */
	public static boolean isEmpty(List<?> list) {
		return list == null || list.isEmpty();
	}
}
