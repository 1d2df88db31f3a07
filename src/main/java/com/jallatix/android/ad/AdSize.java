/*
 * Supported ad sizes, each giving a byte code plus its width and height as decimal strings. The
 * service copies the chosen size into every request message. Size_NA returns 0 for the code and
 * "0" for both dimensions.
 */
package com.jallatix.android.ad;

public enum AdSize {
	Size_320X48 {
		@Override
		public byte getValue() {
			return 0x3;
		}

		@Override
		public String getWidth() {
			return "320";
		}

		@Override
		public String getHeight() {
			return "48";
		}

	},
	Size_320X270 {
		@Override
		public byte getValue() {
			return 0x2;
		}

		@Override
		public String getWidth() {
			return "320";
		}

		@Override
		public String getHeight() {
			return "270";
		}

	},
	/**
	 * 手机横幅尺寸
	 */
	Size_480X40 {
		@Override
		public byte getValue() {
			return 0x1;
		}

		@Override
		public String getWidth() {
			return "480";
		}

		@Override
		public String getHeight() {
			return "40";
		}

	},
	/**
	 * 平板电脑尺寸
	 */
	Size_480X64 {
		@Override
		public byte getValue() {
			return 0x7;
		}

		@Override
		public String getWidth() {
			return "480";
		}

		@Override
		public String getHeight() {
			return "64";
		}

	},
	/**
	 * 不支持的尺寸
	 */
	Size_NA {
		@Override
		public byte getValue() {
			return 0;
		}

		@Override
		public String getWidth() {
			return "0";
		}

		@Override
		public String getHeight() {
			return "0";
		}

	},
	/**
	 * 平板电脑尺寸
	 */
	Size_540X80 {
		@Override
		public byte getValue() {
			return 0x8;
		}

		@Override
		public String getWidth() {
			return "540";
		}

		@Override
		public String getHeight() {
			return "80";
		}

	},
	Size_748X110 {
		@Override
		public byte getValue() {
			return 0x4;
		}

		@Override
		public String getWidth() {
			return "748";
		}

		@Override
		public String getHeight() {
			return "110";
		}

	},
	/**
	 * 平板电脑尺寸
	 */
	Size_480X72 {
		@Override
		public byte getValue() {
			return 0x9;
		}

		@Override
		public String getWidth() {
			return "480";
		}

		@Override
		public String getHeight() {
			return "72";
		}

	};

	/**
	 * The codes are not in declaration order, so they differ from ordinal(): Size_320X48 is
	 * ordinal 0 with code 3, and Size_480X72 is ordinal 7 with code 9.
	 */
	public abstract byte getValue();

	/**
	 * Width and height come back as strings, so any caller that needs a number must parse them,
	 * for example "480" to 480.
	 */
	public abstract String getWidth();

	public abstract String getHeight();

}
