/*
 * Manages the bookkeeping of a growable array whose storage belongs to subclasses: arrayLimit
 * counts used slots and arrayMax counts allocated ones. Growth passes through newSizeOnGrow, and
 * every remove passes through newSizeOnShrink, before resizeAllocation runs. copyData, swapData
 * and fillZeroedData let subclasses move and clear their own storage. With shouldPreserveOrder
 * off, single inserts and removes move one element to or from the end instead of shifting the
 * tail.
 */
package com.sellevo.photomemory.utils;

public abstract class BaseArrayAllocator {
	
    /** Minimal array size after the last {@link #empty(int) empty()}. */
    protected static final int MIN_SIZE = 0;
    
    /** Calculate slack when shrinking array */
    private int newSizeOnShrink(int numElements, int numAllocatedElements) {
        assert numElements < numAllocatedElements;
        int newSize = numAllocatedElements;
        int numSlack = numAllocatedElements - numElements;
        int maxSlack = 64;
        boolean under75Percent = (numElements * 4) < (numAllocatedElements * 3);
        // Shrinks to exactly numElements only when more than 64 slots are spare, or the array is
        // empty, and under 75 percent are used; 10 of 100 shrinks to 10, while 50 of 100 keeps 100
        // because 50 spare is not over 64.
        if (numSlack > maxSlack || numElements == 0) {
            if (under75Percent) {
                newSize = numElements;
            }
        }
        return newSize;
    }
    
    /** Overslack allowed, used to quantize grow requests for more efficient memory capacity management */
    private static final int OVERSLACK = 16;
    
    /** Calculate slack when growing array */
    private int newSizeOnGrow(int numElements, int numAllocatedElements) {
        assert numElements > numAllocatedElements && numElements > 0;
        
        // Adds three eighths, then OVERSLACK; for example, 10 needed gives 10 + 3 + 16 = 29.
        int numNewSlack = numElements * 3 / 8;
        int newSize = numElements + numNewSlack;
        newSize += OVERSLACK;
        // A sum that overflowed to a negative value falls below numElements, and the size is then
        // capped at Integer.MAX_VALUE.
        if(numElements > newSize){
        	newSize = Integer.MAX_VALUE;
        }

        return newSize;
    }

	protected BaseArrayAllocator(){
        this(MIN_SIZE);
    }

	protected BaseArrayAllocator(int num){
        this.arrayLimit = 0;
        // Negative initial sizes are clamped to MIN_SIZE.
        num = (num < MIN_SIZE) ? MIN_SIZE : num;
        resizeAllocation(num);
    }
	
    /**
     * arrayMax is the allocated capacity and arrayLimit is the number of elements in use.
     */
    protected int arrayMax;
    protected int arrayLimit = 0;
    /**
     * When false, single-slot inserts and removes move one element to or from the end instead of
     * keeping order.
     */
    protected boolean shouldPreserveOrder = true;
    
    private String outOfBoundsMsg(int index){
    	return "Index: "+index+", Size: "+arrayLimit;
    }
    
    public void checkElementIndex(int index){
    	Checks.inRange(0, arrayLimit, index);
    }
    
    public void checkAllocableIndex(int index){
    	// The bound is one wider than in checkElementIndex, so the slot just past the last element
    	// can be accepted as an insertion point.
    	Checks.inRange(0, arrayLimit + 1, index);
    }

    public int getNumberOfElements() { return arrayLimit; }
    
    public int getAllocationSize(){ return arrayMax; }
    
    public void ensureCapacity(int capacity){
    	if(arrayMax < capacity){
    		resizeAllocation(capacity);
    	}
    }

	/**
	 * @param count number of slots to insert
	 * @param index the index of the first free slot
	 */
	public void insertSlots(int index, int count){
		
		if(index == arrayLimit){
			addSlots(count);
			return;
		}
		
    	checkAllocableIndex(index);
    	
    	final int newSize = arrayLimit + count;
    	
    	if(newSize > arrayMax){
			resizeAllocation(newSizeOnGrow(newSize, arrayMax));
    	}
    	
		arrayLimit += count;

		if(count == 1 && !shouldPreserveOrder){
			// Unordered single insert: the element at index moves to the new last slot instead of
			// the tail shifting.
			copyData(index, arrayLimit - 1);
		}else{
			// Shifts the old tail right by count; with 5 elements and 2 inserted at index 1,
			// elements 1..4 move to 3..6.
			copyData(index, index + count, arrayLimit - count - index);
		}
		
		// Clears the opened gap so the caller writes into empty slots.
		fillZeroedData(index, count);
	}
	
    abstract protected boolean resizeAllocation(int newArrayMax);
    
    public void insertSlot(int index){
    	if(index == arrayLimit){
    		addSlots(1);
    	}else{
    		insertSlots(index, 1);
    	}
    }
    
    protected abstract void swapData(int index1, int index2);

    protected abstract void copyData(int srcIndex, int dstIndex);
    
    protected abstract void fillZeroedData(int beginIndex, int count);
    
    protected abstract void copyData(int srcIndex, int dstIndex, int count);
    
    /**
     * @param count number of slots to add at the end
     */
    public void addSlots(int count){
    	// Zero or negative counts change nothing.
    	if(count <= 0){
    		return;
    	}
    	final int newSize = arrayLimit + count;
    	
    	if(newSize > arrayMax){
			resizeAllocation(newSizeOnGrow(newSize, arrayMax));
    	}
    	
    	arrayLimit += count;
    }
    
	public void removeSlack(){
		if(arrayMax != arrayLimit){
			resizeAllocation(arrayLimit);
		}
	}

	/**
	 * use preallocation if necessary
	 */
	public void empty(int slack){
		if(slack < 0){ throw new IllegalArgumentException("slack:<0"); }
		
		int oldNum = arrayLimit;
		arrayLimit = 0;
		
		// When capacity already equals slack, no reallocation happens, so the old contents are
		// cleared in place instead.
		if(arrayMax != slack){
			resizeAllocation(slack);
		}else{
			fillZeroedData(0, oldNum);
		}
	}

	public void empty(){
		empty(MIN_SIZE);
	}
	
	public void remove(int index, int count){
		
		if(count <= 0){
			return;
		}
    	
		checkElementIndex(index);
    	checkAllocableIndex(index + count);
    	
		// Unordered single remove: the last element fills the hole instead of the tail shifting.
		if(count == 1 && !shouldPreserveOrder){//optimize single remove
			arrayLimit--;
			if(index != arrayLimit){
				copyData(arrayLimit, index);//move last to removed
			}
		}else{
			arrayLimit -= count;
			// Moves everything after the removed block left by count.
			copyData(index + count, index, arrayLimit - index);//shift the elements after
		}
		resizeAllocation(newSizeOnShrink(arrayLimit, arrayMax));
		// Clears the vacated tail, limited to what is left of the allocation after any shrink; for
		// example, with 4 left, count 1 and arrayMax 10, one slot at index 4 is cleared.
		fillZeroedData(arrayLimit, arrayLimit + count >= arrayMax ? (arrayMax - arrayLimit) : (count));
	}

	public void remove(int index){
		remove(index, 1);
	}

}
