/*
 * Keeps a growable sequence of elements in an ObjectArrayAllocator, which tracks the element count
 * and the slots, while Array adds searching, bulk copying, sorting and iteration on top. Each
 * mutation first asks the allocator to add, insert or remove slots, and only then reads
 * getAllocation() to write values, so writes use the allocation as it stands after any resize.
 * Lookups match by reference, by a Comparable or by a Predicate, and return -1 when nothing
 * matches. The nested Iterator walks indices against the live count and steps back on remove.
 * iterator() hands out two cached instances in turn, so it cannot be nested.
 */
package com.sellevo.photomemory.utils;

import java.util.Arrays;
import java.util.Comparator;
import java.util.NoSuchElementException;

/**
 * A resizable, ordered or unordered array of objects. If unordered, this class avoids a memory copy when removing elements (the
 * last element is moved to the removed element's position). Null items are allowed. Backed by an ObjectArrayAllocator.
 * 
 * @param <ElementType> the contained elements type
 */
public class Array<ElementType> implements java.lang.Iterable<ElementType> {
	
	/**
	 * Two reusable iterators that iterator() hands out alternately; both are created on its first
	 * call.
	 */
	private Iterator<ElementType> iterator1, iterator2;
	
	final ObjectArrayAllocator<ElementType> allocator;
	
	public Array(){
		allocator = new ObjectArrayAllocator<ElementType>();
	}

	public Array(int num){
		allocator = new ObjectArrayAllocator<ElementType>(num);
	}

	/**
	 * Presizes to other's count, claims that many slots, then copies the element references, so
	 * both arrays share the same element objects.
	 */
	public Array(Array<ElementType> other){
		this(other.num());
		
		allocator.addSlots(other.num());
		System.arraycopy(other.allocator.getAllocation(), 0, allocator.getAllocation(), 0, other.num());
	}

	public int num(){
		return allocator.getNumberOfElements();
	}

	public ElementType get(int index){
		// Checked against the element count rather than the allocation size, so spare capacity is
		// not treated as elements.
		allocator.checkElementIndex(index);
		return allocator.getAllocation()[index];
	}

	/**
	 * Appends each element that matches predicate to filtereds, in order; filtereds is not cleared
	 * first, and this array is left unchanged.
	 */
	public void get(Array<ElementType> filtereds, Predicate<ElementType> predicate){
		for(int i = 0, num = num(); i < num; i++){
			ElementType item = allocator.getAllocation()[i];
			if(predicate.eval(item)){
				filtereds.add(item);
			}
		}
	}

	public void set(int index, ElementType value){
		allocator.checkElementIndex(index);
		allocator.getAllocation()[index] = value;
	}

	public ElementType peek(){
		int num = num();
		if(num <= 0) { throw new NoSuchElementException(); }
		return allocator.getAllocation()[num - 1];
	}

	public ElementType pop(){
		int num = num();
		if(num <= 0) { throw new NoSuchElementException(); }
		
		ElementType result = allocator.getAllocation()[num - 1];
		// Removing the last slot needs no shifting, though the allocator may shrink its storage
		// here.
		allocator.remove(num - 1, 1);
		
		return result;
	}

	/**
	 * @param count 0-based offset from the last element
	 * @return the element count positions before the last one
	 */
	public ElementType last(int count){
		// Example: with 5 elements, count 0 gives index 4 and count 1 gives index 3.
		int index = num() - count - 1;
		
		allocator.checkElementIndex(index);
		
		return allocator.getAllocation()[index];
	}

	public ElementType last(){
		return last(0);
	}

	public int findItemIndex(ElementType item){
		for(int i = 0, num = num(); i < num; i++){
			// Matches by reference (==), not equals(), so an equal but distinct object is not
			// found; a null item finds the first null slot.
			if(allocator.getAllocation()[i] == item){
				return i;
			}
		}
		return -1;
	}

	public int findItemIndex(Comparable<ElementType> comparable){
		for(int i = 0, num = num(); i < num; i++){
			if(comparable.compareTo(allocator.getAllocation()[i]) == 0){
				return i;
			}
		}
		return -1;
	}

	public int findItemIndex(Predicate<ElementType> predicate){
		for(int i = 0, num = num(); i < num; i++){
			if(predicate.eval(allocator.getAllocation()[i])){
				return i;
			}
		}
		return -1;
	}

	public boolean containsItem(ElementType item){
		return findItemIndex(item) != -1;
	}

	public boolean containsItem(Comparable<ElementType> comparable){
		return findItemIndex(comparable) != -1;
	}

	public boolean containsItem(Predicate<ElementType> predicate){
		return findItemIndex(predicate) != -1;
	}

	/**
	 * @return index of newly added element 
	 */
	public int add(ElementType item){
		// The index is the count taken before addSlots raises it, and the allocation is fetched
		// after addSlots so the write goes into any array its resize produced.
		int index = num();
		
		allocator.addSlots(1);
		allocator.getAllocation()[index] = item;
		
		return index;
	}
	
	/**
	 * @return index of element
	 */
	public int addUnique(ElementType item){
		// Reference match, so two distinct objects that are equal are both kept.
		int index = findItemIndex(item);
		if(index == -1){
			index = add(item);
		}
		return index;
	}
	
	public int addNonEqual(ElementType item){
		// Unlike addUnique, the match here goes through Predicate.EqualsPredicate instead of a
		// reference test.
		int index = findItemIndex(new Predicate.EqualsPredicate(item));
		if(index == -1){
			index = add(item);
		}
		return index;
	}
	
	public void add(ElementType[] items, int srcIndex, int count){
		// The old count marks where the copied block starts; for example, 3 existing elements and
		// count 2 fill indices 3 and 4.
		int oldNum = num();
		allocator.addSlots(count);

		System.arraycopy(items, srcIndex, allocator.getAllocation(), oldNum, count);
	}

	public void add(Array<ElementType> array, int srcIndex, int count){
		add(array.allocator.getAllocation(), srcIndex, count);
	}
	
	public void addSlots(int count){
		allocator.addSlots(count);
	}
	
	public void addAll(ElementType[] items){
		add(items, 0, items.length);
	}
	
	public void addAll(Array<ElementType> array){
		// Copies only the other array's live elements, using its num() rather than its allocation
		// length.
		add(array.allocator.getAllocation(), 0, array.num());
	}
	
	public void insert(int index, ElementType item){
		// Makes room at index, or appends when index equals num(), before the value is written.
		allocator.insertSlot(index);
		allocator.getAllocation()[index] = item;
	}

	public void insert(ElementType[] items, int index){
		allocator.insertSlots(index, items.length);
		System.arraycopy(items, 0, allocator.getAllocation(), index, items.length);
	}

	public void insert(ElementType[] items, int srcIndex, int count, int index){
		allocator.insertSlots(index, count);
		System.arraycopy(items, srcIndex, allocator.getAllocation(), index, count);
	}

	public void insert(Array<ElementType> array, int index){
		insert(array.allocator.getAllocation(), 0, array.num(), index);
	}

	public void insert(Array<ElementType> array, int srcIndex, int count, int index){
		insert(array.allocator.getAllocation(), srcIndex, count, index);
	}
		
	public boolean remove(ElementType item){
		int originalNum = num();
		// num() is re-read on each pass because removals shrink it, and i-- revisits the same
		// index, which now holds the element that moved into it.
		for(int i = 0; i < num(); i++){
			if(allocator.getAllocation()[i] == item){
				allocator.remove(i--, 1);
			}
		}
		// True when at least one identical element was removed.
		return num() != originalNum;
	}

	public void removeAt(int index){
		allocator.remove(index);
	}

	public void removeAll(Comparable<ElementType> comparable){
		// A fresh Iterator is used rather than iterator(), so the cached pair is not disturbed;
		// it.remove() steps the index back so no element is skipped.
		for(Iterator<ElementType> it = new Iterator<ElementType>(this); it.hasNext();){
			ElementType item = it.next();
			if(comparable.compareTo(item) == 0){
				it.remove();
			}
		}
	}

	public void removeAll(Predicate<ElementType> predicate){
		for(Iterator<ElementType> it = new Iterator<ElementType>(this); it.hasNext();){
			ElementType item = it.next();
			if(predicate.eval(item)){
				it.remove();
			}
		}
	}
	
	public void removeSlack(){
		allocator.removeSlack();
	}

	/**
	 * Returns true if this array has no items.
	 */
	public boolean isEmpty(){
		return num() == 0;
	}

	/**
	 * Removes all items from this array.
	 */
	public void empty(){
		allocator.empty();
	}

	/**
	 * Reverses the order of items in the array.
	 */
	public void reverse(){
		// mid is num()/2, so with 5 elements the pairs (0,4) and (1,3) swap and the middle element
		// stays.
		for(int i = 0, mid = num() / 2; i < mid; i++){
			allocator.swapData(i, num() - i - 1);
		}
	}

	/**
	 * Randomizes the order of items in the array.
	 */
	public void shuffle(){
		for(int i = num() - 1; i >= 0; i--){
			int swapIndex = MathUtils.rnd(i);
			allocator.swapData(i, swapIndex);
		}
	}
	
	public <C extends Comparator> void sort(C comparator){
		// Only the first num() slots are sorted, since the allocation can hold spare slots beyond
		// them.
		Arrays.sort(allocator.getAllocation(), 0, num(), comparator);
	}

	public <C extends Comparator> void sort(int start, int end, C comparator){
		Arrays.sort(allocator.getAllocation(), start, end, comparator);
	}

	@Override
	public String toString(){
		StringBuilder builder = new StringBuilder();
		builder.append("[");
		// The last element is appended after the loop so no trailing separator appears; an empty
		// array prints [].
		if(num() > 0){
			for(int i = 0, lastIndex = num() - 1; i < lastIndex; i++){
				builder.append(allocator.getAllocation()[i]);
				builder.append(", ");
			}
			builder.append(allocator.getAllocation()[num() - 1]);
		}
		builder.append("]");
		return builder.toString();
	}

	/** Returns an iterator for the items in the array. Remove is supported.
	 * <p>
	 * Two cached iterator instances are handed out alternately, so this method cannot be used for nested iteration. */
	@Override
	public java.util.Iterator<ElementType> iterator(){
	        if(iterator1 == null){
				iterator1 = new Iterator<ElementType>(this);
				iterator2 = new Iterator<ElementType>(this);
	        }
	        
	        // Handing out one iterator marks the other not in use, so a loop still holding it
	        // fails: a loop on iterator1 that calls iterator() inside gets iterator2, and its own
	        // next() then throws.
	        if(!iterator1.inUse){
	                iterator1.index = 0;
	                iterator1.inUse = true;
	                iterator2.inUse = false;
	                return iterator1;
	        }
	        iterator2.index = 0;
	        iterator2.inUse = true;
	        iterator1.inUse = false;
	        return iterator2;
	}
	
	/**
	 * Wraps one Iterator over an array and resets it on each iterator() call, so repeated for-each
	 * loops reuse the same instance and share its index.
	 */
	public static class Iterable<ElementType> implements java.lang.Iterable<ElementType> {

		private Iterator<ElementType> iterator;
		
		public Iterable(Array<ElementType> array){
			iterator = new Iterator<ElementType>(array);
		}
		
		@Override
		public Iterator<ElementType> iterator(){
			iterator.reset();
			return iterator;
		}
		
	}

	/**
	 * Index cursor over an Array that compares against array.num() on every call, so it sees
	 * elements added or removed during iteration.
	 */
	public static class Iterator<ElementType> implements java.util.Iterator<ElementType> {

		private Array<ElementType> array;

		int index;
		boolean inUse;
	
		public Iterator(Array<ElementType> array){
			this.array = array;
			this.index = 0;
			// Starts in use so a directly constructed iterator passes the check in next().
			inUse = true;
		}
	
		public int getIndex(){
			return index;
		}
	
		public void reset() {
			index = 0;
		}
	
		@Override
		public boolean hasNext(){
			return index < array.num();
		}
	
		@Override
		public ElementType next(){
			if(index >= array.num()){
				throw new NoSuchElementException(String.valueOf(index));
			}
			if(!inUse){
				throw new RuntimeException("#iterator() cannot be used nested.");
			}
			return array.allocator.getAllocation()[index++];
		}
	
		@Override
		public void remove(){
			// Pre-decrement removes the element that next() last returned and moves the cursor
			// back, so the element that takes its place is returned next.
			array.allocator.remove(--index, 1);
		}
	
	}

}
