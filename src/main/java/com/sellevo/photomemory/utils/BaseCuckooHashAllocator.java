/*
 * Abstract base that exposes an element count, a table size and a stash size through getters, and
 * leaves resizeAllocation to subclasses.
 */
package com.sellevo.photomemory.utils;

abstract class BaseCuckooHashAllocator {
	private int hashShift, mask, threshold;
	private int stashCapacity, pushIterations;
	private float loadFactor;

	int mapNum, mapMax, stashSize;

	public int getNumberOfElements() { return mapNum; }
	public int getTableSize() { return mapMax; }
	public int getStashSize() { return stashSize; }

	protected abstract void resizeAllocation(int max);
}
