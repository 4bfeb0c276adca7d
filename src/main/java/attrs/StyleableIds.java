/*
 * Groups int ids into six public arrays, each listed in ascending order. Some ids recur across
 * arrays: 16843173 is in both colorAttrs and listAttrs, and 2130969119, 2130969120 and 2130969122
 * each appear in buttonAttrs and also in tabAttrs or toolbarAttrs.
 */
package attrs;

public abstract class StyleableIds {

	public static final int[] colorAttrs = new int[]{
			16843173,
			16843551,
			16844359,
			2130968628,
			2130969223
	};

	public static final int[] tabAttrs = new int[]{
			2130969113,
			2130969114,
			2130969115,
			2130969116,
			2130969117,
			2130969118,
			2130969119,
			2130969120
	};

	public static final int[] toolbarAttrs = new int[]{
			16844082,
			16844083,
			16844095,
			16844143,
			16844144,
			2130969111,
			2130969121,
			2130969122,
			2130969123,
			2130969877
	};

	public static final int[] buttonAttrs = new int[]{
			2130969119,
			2130969120,
			2130969122
	};

	public static final int[] themeAttrs = new int[]{
			16843165,
			16843166,
			16843169,
			16843170,
			16843171,
			16843172,
			16843265,
			16843275,
			16844048,
			16844049,
			16844050,
			16844051
	};

	public static final int[] listAttrs = new int[]{
			16843173,
			16844052
	};
}
