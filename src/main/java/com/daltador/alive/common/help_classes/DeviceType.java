package com.daltador.alive.common.help_classes;

/**
 * Този клас съдържа помощни статични методи за конвертиране на типовете устройства.
 */
public class DeviceType {

	/**
	 * Променя.
	 *
	 * @param type the type
	 * @return the int
	 */
	public static int convert(My.EDeviceType type) {
		// Values are distinct single bits, so callers can OR several into one mask; any type not
		// listed, including one added later, maps to -1.
		switch (type) {
			case PHONE:
				return PHONE;
			case PHONE_HD:
				return PHONE_HD;
			case TABLET:
				return TABLET;
			case TABLET_HD:
				return TABLET_HD;
			default:
				return -1;
		}
	}

	/** The Constant PHONE. */
	public static final int PHONE = 0x00000010;
	
	/** The Constant PHONE hd. */
	public static final int PHONE_HD = 0x00000020;
	
	/** The Constant TABLET. */
	public static final int TABLET = 0x00000040;
	
	/** The Constant TABLET hd. */
	public static final int TABLET_HD = 0x00000080;
}
