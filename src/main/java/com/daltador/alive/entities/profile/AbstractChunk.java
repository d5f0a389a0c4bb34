/*
 * Wraps a RawChunk of raw key/value data together with a map of members registered by key. Typed
 * reads take a prototype and return the stored value or the prototype's default. put writes and
 * records the key in an optional ChangesMonitor, while flush only writes. applyFrom copies only
 * the keys a source chunk's monitor recorded, and copyFrom copies every key. After each copied
 * key, the matching registered member is reset. Public and package methods synchronize on the
 * chunk.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.entities.profile.members.ChangesMonitor;
import com.daltador.alive.entities.profile.members.IProfileMember;
import com.daltador.alive.entities.profile.members.IntPrototype;
import com.daltador.alive.entities.profile.members.LanguagePrototype;
import com.daltador.alive.entities.profile.members.MemberInt;
import com.daltador.alive.entities.profile.members.MemberLanguage;
import com.daltador.alive.entities.profile.members.MemberString;
import com.daltador.alive.entities.profile.members.MemberStringList;
import com.daltador.alive.entities.profile.members.StringListPrototype;
import com.daltador.alive.entities.profile.members.StringPrototype;
import com.daltador.alive.help_classes.LanguageUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractChunk
{
	private final RawChunk _source;
	/**
	 * Keyed by member.getKey(); registering a second member with the same key replaces the first.
	 */
	private final Map<String, IProfileMember> _fields = new HashMap<>();
	private ChangesMonitor _monitor;

	AbstractChunk(String data){_source = new RawChunk(data);}
	AbstractChunk(JSONObject data){ _source = new RawChunk(data);}
	protected AbstractChunk(){this("");}

	private RawChunk getSource() { return _source; }

	/**
	 * Returns the member it was given, so it can be stored in a field in the same expression.
	 */
	public synchronized <V extends IProfileMember> V register(V member)
	{
		_fields.put(member.getKey(), member);
		return member;
	}

	private ChangesMonitor getMonitor(){ return _monitor; }

	/**
	 * These m overloads bind a new member to this chunk; m itself does not call register.
	 */
	protected MemberInt m(IntPrototype prototype)
	{
		return new MemberInt(prototype, this);
	}

	protected MemberString m(StringPrototype prototype)
	{
		return new MemberString(prototype, this);
	}

	protected MemberLanguage m(LanguagePrototype prototype)
	{
		return new MemberLanguage(prototype, this);
	}

	protected MemberStringList m(StringListPrototype prototype){
		return new MemberStringList(prototype, this);
	}

	/**
	 * Returns the value stored under the prototype's name, or its default when that key is absent.
	 */
	public synchronized int get(IntPrototype intPrototype)
	{
		return getSource().optInt(intPrototype.getName(), intPrototype.getDefaultValue());
	}

	public synchronized String get(StringPrototype stringPrototype)
	{
		return getSource().optString(stringPrototype.getName(), stringPrototype.getDefaultValue());
	}

	public synchronized JSONArray getArray(String key)
	{
		return getSource().optArray(key);
	}

	public synchronized JSONObject getObject(String key)
	{
		return getSource().optObject(key);
	}

	public synchronized String getString(String key)
	{
		return getSource().optString(key);
	}

	/**
	 * Writes, then records the key in the monitor so a later applyFrom from this chunk copies it;
	 * flush writes without recording.
	 */
	public synchronized void put(String key, Object value)
	{
		flush(key, value);
		apply(key);
	}

	public synchronized void put(String key, int value)
	{
		flush(key, value);
		apply(key);
	}

	public synchronized void flush(String key, Object value)
	{
		getSource().put(key, value);
	}

	public synchronized void flush(String key, int value)
	{
		getSource().put(key, value);
	}

	/**
	 * With no monitor set, changes are written but not tracked.
	 */
	private void apply(String name)
	{
		ChangesMonitor monitor = getMonitor();
		if(monitor != null)
			monitor.add(name);
	}

	/**
	 * Default is "" here and 0 for intP(key).
	 */
	static StringPrototype strP(String key)
	{
		return new StringPrototype(key, "");
	}

	protected static StringPrototype strP(String key, String defaultValue)
	{
		return new StringPrototype(key, defaultValue);
	}

	static IntPrototype intP(String key)
	{
		return new IntPrototype(key, 0);
	}

	static IntPrototype intP(String key, int defaultValue)
	{
		return new IntPrototype(key, defaultValue);
	}


	static LanguagePrototype langP(String key, List<LanguageUser> defaultValue){
		return new LanguagePrototype(key, defaultValue);
	}

	static StringListPrototype strListP(String key, List<String> defaultValue){
		return new StringListPrototype(key, defaultValue);
	}

	/**
	 * Copies the raw value for name from origin into target, then calls reset on target's member
	 * registered under that name, if there is one.
	 */
	private static void applyMember(AbstractChunk target, AbstractChunk origin, String name)
	{
		Object opt = origin.getSource().opt(name);
		target.getSource().put(name, opt);
		IProfileMember member = target._fields.get(name);
		if(member != null)
			member.reset();
	}

	/**
	 * Null gives an empty list; any other item gives a one-element list.
	 */
	static <TItem> List<TItem> toArgsList(TItem item)
	{
		List<TItem> oldValues = new ArrayList<>();
		if(item != null)
			oldValues.add(item);
		return oldValues;
	}

	/**
	 * Asks every registered member to flush; the order follows HashMap iteration and is not fixed.
	 */
	synchronized void flush()
	{
		for (Map.Entry<String, IProfileMember> member : _fields.entrySet())
		{
			member.getValue().flush();
		}
	}

	final synchronized void setMonitor(ChangesMonitor monitor)
	{
		_monitor = monitor;
	}

	/**
	 * Nothing is copied if the source has no monitor or its monitor is empty.
	 */
	synchronized void applyFrom(AbstractChunk source)
	{
		ChangesMonitor monitor = source.getMonitor();
		if(monitor != null && !monitor.isEmpty())
			for (String name: monitor)
			{
				applyMember(this, source, name);
			}
	}

	/**
	 * A null source is ignored. Every key is also added to this chunk's monitor, so a later
	 * applyFrom from this chunk repeats all of them.
	 */
	synchronized void copyFrom(AbstractChunk source){
		if(source == null)
			return;
		RawChunk origin = source.getSource();
		Iterator<String> keys = origin.iterator();

		ChangesMonitor monitor = getMonitor();
		while (keys.hasNext())
		{
			String name = keys.next();
			applyMember(this, source, name);
			if(monitor != null)
				monitor.add(name);
		}
	}

	public synchronized JSONObject deepClone()
	{
		return getSource().deepClone();
	}

	public synchronized JSONObject getMembers(){
		return getSource().getMembers();
	}

	@Override
	public synchronized String toString()
	{
		return getSource().toString();
	}
}
