package com.daltador.alive.common.help_classes;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * This class defines a version number:
 * <code>{major}.{minor}.{build}.{revision}</code>
 *
 */
public class Version
{

	private static final int VERSION_ENTRIES = 4;
	
	private final int _major;
	private final int _minor;
	private final int _build;
	private final int _revision;

	public Version(final int major, final int minor, final int build, final int revision)
	{
		this._major = major;
		this._minor = minor;
		this._build = build;
		this._revision = revision;
	}

	/**
	 * Lists shorter than four are padded with zeros in place, so the caller's list is modified;
	 * e.g. [2,1] becomes 2.1.0.0. Extra items past four are ignored.
	 */
	public Version(final List<Integer> v)
	{
		// An immutable list (such as the empty one from split) throws here when padding is needed.
		if (v.size() < VERSION_ENTRIES)
		{
			for (int i = v.size(); i <VERSION_ENTRIES; i++)
			{
				v.add(0);
			}
		}

		_major = v.get(0);
		_minor = v.get(1);
		_build = v.get(2);
		_revision = v.get(3);
	}

	/**
	 * Initializes a new instance of a Version class with the specified major and minor version
	 * numbers.
	 *
	 * @param major The major version number.
	 * @param minor The minor version number.
	 */
	public Version(int major, int minor)
	{
		this(major, minor, 0, 0);
	}

	public Version(int major)
	{
		this(major, 0, 0, 0);
	}


	public int getMajor()
	{
		return _major;
	}

	public int getMinor()
	{
		return _minor;
	}

	public int getBuild()
	{
		return _build;
	}

	public int getRevision()
	{
		return _revision;
	}

	@Override
	public String toString()
	{
		return String.format("%s.%s.%s.%s", _major, _minor, _build, _revision);
	}

	/**
	 * Compare versions
	 *
	 * @param other the Version instance to compare to
	 * @return >0 this is newer than other
	 *         <0 other is newer than this
	 *          0 versions are equal
	 */
	public int compareTo(final Version other)
	{

		if (this._major != other._major)
		{
			// Each part is compared in order and only the first differing part decides; returns
			// exactly 1 or -1.
			return this._major >= other._major ? 1: -1;
		}

		if (this._minor != other._minor)
		{
			return this._minor >= other._minor ? 1: -1;
		}

		if (this._build != other._build)
		{
			return this._build >= other._build ? 1: -1;
		}

		if (this._revision != other._revision)
		{
			return this._revision >= other._revision ? 1: -1;
		}

		return 0;
	}

	private static List<Integer> split(final String version)
	{
		// Every part must be a decimal int or parseInt throws NumberFormatException; "1..2" fails
		// on the empty part.
		String[] vs = version.split("\\.");

		// A string of only dots such as "." splits to no parts.
		if (vs.length == 0)
		{
			return Collections.emptyList();
		}

		List<Integer> v = new ArrayList<>(VERSION_ENTRIES);

		for (String number: vs)
		{
			v.add(Integer.parseInt(number));
		}

		return v;
	}

	/**
	 * Parse string instance representing {@link Version} object
	 *
	 * @param str to parse
	 */
	public static Version parse(final String str)
	{
		return new Version(split(str));
	}

}
