/*
 * Picks random items and builds index permutations, all from one Random seeded from
 * System.nanoTime when the helper is constructed.
 */
package com.daltador.alive.common.help_classes;

import java.util.List;
import java.util.Random;

public class RandomHelper {

	private final Random _generator;

	public RandomHelper() {
		_generator = new Random(System.nanoTime() * 17 / 397);
	}

	public <T> T getItem(T[] items) {
		// Empty input returns null instead of calling nextInt(0), which would throw
		// IllegalArgumentException.
		return items.length == 0 ? null : items[_generator.nextInt(items.length)];
	}

	public <T> T getItem(List<T> items) {
		return items.size() == 0 ? null : items.get(_generator.nextInt(items.size()));
	}

	public Random getGenerator() {
		return _generator;
	}

	/**
	 * Fisher–Yates shuffle in place: step i swaps slot i with a random slot r in i..n-1, e.g. for
	 * n=3 the first step picks from 0..2 and the last swaps slot 2 with itself.
	 */
	public void shuffleArray(int[] ar) {
		int n = ar.length;
		_generator.nextInt();
		for (int i = 0; i < n; i++) {
			int r = _generator.nextInt(n - i) + i;
			swap(ar, i, r);
		}
	}

	public int[] getIndexer(int length) {
		int[] result = new int[length];
		for (int i = 0; i < result.length; i++) {
			result[i] = i;
		}
		return result;
	}

	public int[] getRandomIndexer(int length) {
		int[] result = new int[length];
		for (int i = 0; i < result.length; i++) {
			result[i] = i;
		}
		shuffleArray(result);
		return result;
	}

	private static void swap(int[] ar, int i1, int i2) {
		int temp = ar[i1];
		ar[i1] = ar[i2];
		ar[i2] = temp;
	}

}
