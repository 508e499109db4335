package com.sellevo.photomemory.utils;

import java.util.Arrays;

/** Allocator class to handle allocation of arrays of objects.
 *
 * @param <ElementType> the type of data */
class ObjectArrayAllocator<ElementType> extends BaseArrayAllocator {
	/** the data to allocate */
	protected ElementType[] data;

	/** Default constructor. */
	public ObjectArrayAllocator() {
		super();
	}

	/** init with starting size.
	 *
	 * @param num the starting size */
	public ObjectArrayAllocator(int num) {
		super(num);
	}

	/** resizes the underlying data array.
	 *
	 * @param newSize the new size of the data array. expected to be no less than {@link #arrayLimit} */
	@SuppressWarnings("unchecked")
	protected boolean resizeAllocation(int newSize) {
		boolean resized = false;
		// The new size must still hold the arrayLimit elements already in use.
		assert (newSize >= arrayLimit);

		// Asking for the current size does nothing and returns false.
		if (arrayMax != newSize) {
			// Negative sizes are clamped to an empty array.
			arrayMax = ((newSize < 0) ? 0 : newSize);

			// When there is no data array or no element in use, nothing needs copying.
			if ((data == null) || (arrayLimit == 0))
				data = (ElementType[]) new Object[arrayMax];
			else {
				ElementType[] tmp = data;

				// create data arrays of new size...
				data = (ElementType[]) new Object[arrayMax];
				// copy data...
				System.arraycopy(tmp, 0, data, 0, arrayLimit);
			}

			resized = true;
		}
		return resized;
	}

	/** used to copy data from one index to another in the data store.
	 *
	 * @param srcIndex the source index
	 * @param dstIndex the destination index */
	protected void copyData(int srcIndex, int dstIndex) {
		data[dstIndex] = data[srcIndex];
	}

	/** used to copy a block of data from one index to another in the same data store.
	 *
	 * @param srcIndex the source index
	 * @param dstIndex the destination index
	 * @param count the number of elements to move */
	protected void copyData(int srcIndex, int dstIndex, int count) {
		// System.arraycopy copies overlapping ranges as if through a temporary copy, so shifting
		// within data is allowed.
		System.arraycopy(data, srcIndex, data, dstIndex, count);
	}

	/** clears a range of the data.
	 *
	 * @param index the first index to zero data
	 * @param count the number of indexes to zero */
	protected void fillZeroedData(int index, int count) {
		if (data != null) {
			// References are cleared so that removed objects are no longer held by the array.
			Arrays.fill(data, index, index + count, null);
		}
	}

	/** exchanges the data at two indexes.
	 *
	 * @param indexOne first index to exchange
	 * @param indexTwo second index to exchange */
	protected void swapData(int indexOne, int indexTwo) {
		checkElementIndex(indexOne);
		checkElementIndex(indexTwo);

		ElementType tmp = data[indexOne];
		data[indexOne] = data[indexTwo];
		data[indexTwo] = tmp;
	}

	/** @return the master data array. */
	public ElementType[] getAllocation() {
		// The runtime type of the array is Object[], so assigning it to a concrete array type
		// throws ClassCastException.
		return data;
	}

}
