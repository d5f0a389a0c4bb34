/*
 * Static helpers for building and transforming lists, sets and maps, waiting on futures and
 * guarding against null, plus small callback interfaces (IAction*, IF*) that the helpers accept as
 * lambdas. Most collection helpers treat a null source as empty and drop null items and null
 * callback results, so their output can be shorter than the input. Nothing here keeps state; each
 * call allocates a fresh result except the two array-backed list views.
 */
package com.daltador.alive.common.help_classes.functions;

import com.daltador.alive.help_classes.LogWriter;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class Functions {
	/**
	 * Private, so the class is only used through its static methods.
	 */
	private Functions()
	{
	}

	public static <T> List<T> toArrayList(T item)
	{
		return toArrayList(item, 1);
	}

	/**
	 * size is only the initial capacity; the list still holds just the one item and can grow.
	 */
	public static <T, V extends T> List<T> toArrayList(V item, int size)
	{
		List<T> list = new ArrayList<T>(size);
		list.add(item);
		return list;
	}

	public static <T> T waitThreadResult(Future<T> task)
	{
		return waitThreadResult(task, null);
	}

	public static <T, Z> Collection<Z> asCollection(List<T> list)
	{
		ArrayList<Z> collection = new ArrayList<Z>();
		// The cast is unchecked and converts nothing; a wrong Z surfaces as a ClassCastException
		// only when the caller reads an element.
		for (T t : list) collection.add((Z) t);
		return collection;
	}

	public static List<String> asListStrings(final String[] s)
	{
		// Returns a fixed-size view over the array, not a copy: later writes to s show through,
		// and add or set throw UnsupportedOperationException from AbstractList.
		return new AbstractList<String>() {
			@Override
			public String get(int i)
			{
				return s[i];
			}

			@Override
			public int size()
			{
				return s.length;
			}
		};
	}

	public static List<Integer> asListInteger(final int[] s)
	{
		return new AbstractList<Integer>() {
			@Override
			public Integer get(int i)
			{
				// Each get boxes the int again rather than caching it.
				return s[i];
			}

			@Override
			public int size()
			{
				return s.length;
			}
		};
	}


	public interface IAction
	{
		void run();
	}

	public interface IAction1<TParam>
	{
		void run(TParam item);
	}

	public interface IAction2<TParam1, TParam2>
	{
		void run(TParam1 param1, TParam2 param2);
	}

	public interface IAction3<TParam1, TParam2, TParam3>
	{
		void run(TParam1 param1, TParam2 param2, TParam3 param3);
	}

	public interface IF1<TResult, TParam>
	{
		TResult call(TParam param);
	}

	public interface IF<T>
	{
		T call();
	}

	public interface IF2<T, V1, V2>
	{
		T call(V1 v1, V2 v2);
	}

	public interface IF3<T, V1, V2, V3>
	{
		T call(V1 v1, V2 v2, V3 v3);
	}

	public interface IF4<T, V1, V2, V3, V4>
	{
		T call(V1 v1, V2 v2, V3 v3, V4 v4);
	}

	public static <T> T waitThreadResult(Future<T> task, T defValue)
	{
		// Blocks the calling thread until the task completes.
		try {
			return task.get();
		} catch (ExecutionException e) {
			// Logs the task's own exception rather than the wrapper; every failure, including
			// interruption or cancellation, ends with defValue being returned.
			LogWriter.e(e.getCause());
		} catch (Exception e) {
			LogWriter.e(e);
		}

		return defValue;
	}

	public static <TResult, Z extends TResult> List<TResult> toCovarianceArrayList(List<Z> items) {
		// Copies the items so the result can be typed as a list of the supertype and modified
		// without touching the source.
		return new ArrayList<TResult>(items);
	}

	public static <TResult, TParam> ArrayList<TResult> map(
			Iterable<TParam> list,
			IF1<TResult, TParam> func)
	{
		if(list == null){
			return new ArrayList<>();
		}

		ArrayList<TResult> newList = new ArrayList<TResult>();

		for(TParam item : list){
			// Null items are skipped before func runs, so func never receives null.
			if(item == null) continue;
			TResult result = func.call(item);
			if(result != null) newList.add(result);
		}

		return newList;
	}

	public static <T, V> Set<V> toSet(
			Iterable<T> list,
			IF1<V, T> func)
	{
		if (list == null) {
			return new HashSet<>();
		}

		Set<V> newSet = new HashSet<>();

		for (T item : list) {
			if(item == null) continue;
			V result = func.call(item);
			if (result != null) {
				newSet.add(result);
			}
		}

		return newSet;
	}

	/**
	 * Keeps the first occurrence of each equal item in encounter order and drops nulls; equality
	 * comes from equals and hashCode. Example: [a, b, a, null] gives [a, b].
	 */
	public static <T> List<T> distinct(Collection<T> list)
	{
		if (Functions.isEmpty(list))
		{
			return new ArrayList<>();
		}

		HashSet<T> hashSet = new HashSet<>();
		List<T> newList = new ArrayList<>();

		for (T item : list)
		{
			if (item == null) continue;
			if (hashSet.add(item))
			{
				newList.add(item);
			}
		}

		return newList;
	}

	/**
	 * Like distinct but applied to the mapped values: items mapping to the same non-null result
	 * keep only the first result.
	 */
	public static <T, V> List<V> mapDistinct(Collection<T> list, IF1<V, T> func)
	{
		if (Functions.isEmpty(list))
		{
			return new ArrayList<>();
		}

		HashSet<V> hashSet = new HashSet<>();
		List<V> newList = new ArrayList<>();

		for (T o : list)
		{
			if (o == null) continue;
			V result = func.call(o);
			if (result != null) {

				if (hashSet.add(result))
				{
					newList.add(result);
				}
			}
		}

		return newList;
	}

	public static <T> void apply(Iterable<T> list, IAction1<T> action)
	{
		if(list == null){
			return;
		}

		// Unlike the array overload below, null elements are passed to action.
		for(T i : list){
			action.run(i);
		}
	}

	public static <T> void apply(T[] items, IAction1<T> action)
	{
		if(items == null){
			return;
		}

		for(T i : items){
			if(i != null) {
				action.run(i);
			}
		}
	}

	/**
	 * Chains two mappings; an item is dropped if it is null or if either step returns null.
	 */
	public static <TResult, TParam1, TParam2> List<TResult> map(
			Iterable<TParam2> list, IF1<TParam1, TParam2 > func1, IF1<TResult, TParam1>func2
	)
	{
		if(list == null){
			return new ArrayList<>();
		}

		List<TResult> newList = new ArrayList<>();

		for(TParam2 i : list){
			if(i == null) continue;
			TParam1 result = func1.call(i);
			if(result != null){
				TResult finalResult = func2.call(result);
				if(finalResult != null) {
					newList.add(finalResult);
				}
			}
		}

		return newList;
	}

	/**
	 * Returns the first matching item, or null both for no match and for empty or null input.
	 */
	public static <T> T find(Collection<T> items, IF1<Boolean, T> func)
	{
		if(isEmpty(items)){
			return null;
		}

		T result = null;

		for(T item : items){
			// Items, null ones included, reach func unfiltered; a null Boolean result throws on
			// unboxing.
			Boolean check = func.call(item);
			if(check){
				result = item;
				break;
			}
		}

		return result;
	}

	public static <T> List<T> findAll(Collection<T> items, IF1<Boolean, T> func)
	{
		List<T> result = new ArrayList<>();

		if(!isEmpty(items)) {

			for (T item : items) {
				Boolean check = func.call(item);
				if (check) {
					result.add(item);
				}
			}
		}

		return result;
	}

	public static <T> int position(List<T> list, IF1<Boolean, T> func)
	{
		return position(list, func, -1);
	}

	/**
	 * Returns the index of the first match, or defValue (-1 through the overload above) when
	 * nothing matches.
	 */
	public static <T> int position(List<T> list, IF1<Boolean, T> func, int defValue)
	{
		int result = defValue;

		if(!isEmpty(list)){
			for(int i = 0; i < list.size(); i++){
				if(func.call(list.get(i))){
					result = i;
					break;
				}
			}
		}

		return result;
	}

	public static <V,T> Map<V, T> toHashMap(
			List<T> items, IF1<V, T> func
	)
	{
		Map<V, T> result = new HashMap<>();

		if(!isEmpty(items)){

			for(T item : items){
				if(item == null) continue;

				V key = func.call(item);
				if(key != null){
					// A later item with the same key replaces the earlier one.
					result.put(key, item);
				}
			}
		}

		return result;
	}

	public static <TKey, TValue, TItem> Map<TKey, TValue> toHashMap(
			List<TItem> items, IF1<TKey, TItem>func1, IF1<TValue, TItem>func2
	)
	{
		Map<TKey, TValue> result = new HashMap<>();

		if(!isEmpty(items)){

			for(TItem item : items){
				if(item == null) continue;
				TKey key = func1.call(item);
				if(key != null) {
					// func2 runs only for items whose key is non-null.
					TValue value = func2.call(item);
					if(value != null) {
						result.put(key, value);
					}
				}
			}
		}

		return result;
	}

	public static <T> boolean isEmpty(Collection<T> list){
		return list == null || list.isEmpty();
	}

	public static <T> T tryGet(List<T> list, int index)
	{
		return tryGet(list, index, null);
	}

	public static <T> T tryGet(List<T> list, int index, T defaultValue){
		// list must not be null; any out-of-range index, negative ones included, yields
		// defaultValue.
		if(index >= 0 && index < list.size()){
			return list.get(index);
		}

		return defaultValue;
	}

	public static boolean equals(Object a, Object b)
	{
		// Two nulls compare as unequal here, unlike Objects.equals.
		return a != null && b != null && a.equals(b);
	}

	public static <TObject, TResult> TResult nullOrResult(TObject objest, final IF1<TResult, TObject> func)
	{
		if(objest == null){
			return null;
		}

		return func.call(objest);
	}

	public static  <TObject, TResult1, TResult2> TResult2 nullOrResult(TObject objest, final IF1<TResult1, TObject> func1, final IF1<TResult2, TResult1> func2)
	{
		// Each step runs only if the previous result is non-null, so a null anywhere in the chain
		// yields null.
		return nullOrResult(nullOrResult(objest, func1), func2);
	}

	public static <TObject, TResult1, TResult2, TResult3> TResult3 nullOrResult(TObject objest, final IF1<TResult1, TObject> func1, final IF1<TResult2, TResult1> func2, final IF1<TResult3 , TResult2> func3)
	{
		return nullOrResult(nullOrResult(objest, func1, func2), func3);
	}

	public static <TObject, TCast> void castAndCall(TObject object, Class<TCast> to, IAction1<TCast> action)
	{
		if(object != null && isSameClass(object, to)){
			action.run((TCast) object);
		}
	}

	public static <TObject, TCast> boolean isSameClass(TObject object, Class<TCast> to)
	{
		// Exact runtime class match only, so an instance of a subclass of to does not count;
		// object must be non-null.
		return object.getClass().equals(to);
	}

	public static <TItem extends VItem, VItem> boolean areItemTheSame(TItem oldItem, VItem item, IF2<Boolean, TItem, TItem> areContentsTheSame)
	{
		// True when both are non-null and either equal, or of the same runtime class and judged
		// alike by areContentsTheSame.
		return oldItem != null
				&& item != null
				&&
				(
					equals(oldItem, item)
					||
	                (
		                isSameClass(oldItem, item.getClass()) && areContentsTheSame.call(oldItem, (TItem) item)
	                )
				);
	}
}
