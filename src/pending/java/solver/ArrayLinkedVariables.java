/*
 * Holds one row's sparse coefficients as a singly linked list threaded through three parallel
 * arrays: arrayIndices holds the variable id, arrayValues its coefficient and arrayNextIndices the
 * slot of the next node. candidate is the head slot and -1 ends the list. New nodes are linked in
 * after the last node with a smaller id, so a list kept in id order stays in id order. Slots freed
 * by remove are marked -1 and reused, and when no slot is free all three arrays double together.
 * Linking a node raises the variable's usageInRowCount and calls addToRow; unlinking lowers the
 * count and, when asked, calls removeFromRow.
 */
package solver;

import java.util.Arrays;

public class ArrayLinkedVariables implements ArrayRow.Variables {
    /**
     * addVariable treats any value strictly between -0.001 and 0.001 as zero, both for an incoming
     * amount and for a summed coefficient; add does not use it. Being static, it is shared by all
     * instances.
     */
    private static float epsilon = 0.001f;

    /**
     * The ArrayRow given at construction, which is passed to addToRow and removeFromRow so each
     * variable records this row.
     */
    private final ArrayRow cache;
    protected final Cache variables;

    private SolverVariable lastVariable = null;
    /**
     * Every list walk stops at -1 or after currentSize nodes, whichever comes first.
     */
    int currentSize = 0;
    /**
     * Tracks the array length and is doubled together with the three arrays whenever they grow.
     */
    private int HEAD_SIZE = 8;
    private int candidate = -1;
    private int[] arrayIndices = new int[HEAD_SIZE];
    private int[] arrayNextIndices = new int[HEAD_SIZE];
    private float[] arrayValues = new float[HEAD_SIZE];
    /**
     * While needsSpace is false, lastIndex is the highest slot handed out and the next insert
     * takes lastIndex + 1. Once the arrays are full, needsSpace is true and lastIndex names a slot
     * to try first, which remove sets to the slot it freed.
     */
    private int lastIndex = -1;
    private boolean needsSpace = false;

    ArrayLinkedVariables(ArrayRow arrayRow, Cache cache) {
        this.cache = arrayRow;
        this.variables = cache;
    }

    @Override
    public final void add(SolverVariable variable, float value) {
        // A zero coefficient means the variable leaves the row, and removeFromDefinition is set to
        // true.
        if (value == 0) {
            remove(variable, true);
            return;
        }
        // With an empty list, the node is written to slot 0 and becomes the head.
        if (candidate == -1) {
            candidate = 0;
            arrayValues[candidate] = value;
            arrayIndices[candidate] = variable.id;
            arrayNextIndices[candidate] = -1;
            variable.usageInRowCount++;
            variable.addToRow(this.cache);
            currentSize++;
            if (!needsSpace) {
                lastIndex++;
                if (lastIndex >= arrayIndices.length) {
                    needsSpace = true;
                    lastIndex = arrayIndices.length - 1;
                }
            }
            return;
        }
        int current = candidate;
        int previous = -1;
        // If the variable is already present, add overwrites its coefficient instead of summing it
        // (unlike addVariable), and the usage count stays unchanged because no node is added.
        // previous ends on the last node whose id is smaller than the new one.
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (arrayIndices[current] == variable.id) {
                arrayValues[current] = value;
                return;
            }
            if (arrayIndices[current] < variable.id) {
                previous = current;
            }
            current = arrayNextIndices[current];
        }
        // Example: with all 8 slots used, lastIndex is 7 and needsSpace is true. Removing the node
        // in slot 3 sets lastIndex to 3, so the next insert finds arrayIndices[3] == -1 and reuses
        // slot 3.
        int index = lastIndex + 1;
        if (needsSpace) {
            if (arrayIndices[lastIndex] == -1) {
                index = lastIndex;
            } else {
                index = arrayIndices.length;
            }
        }
        // If the hinted slot is not free but fewer than length nodes are linked, a linear scan
        // picks the first slot marked -1.
        if (index >= arrayIndices.length) {
            if (currentSize < arrayIndices.length) {
                for (int i = 0; i < arrayIndices.length; i++) {
                    if (arrayIndices[i] == -1) {
                        index = i;
                        break;
                    }
                }
            }
        }
        // Example: a 9th insert into 8 full slots gets index 8; HEAD_SIZE becomes 16, lastIndex is
        // set to 7, and the increment below moves it to 8.
        if (index >= arrayIndices.length) {
            index = arrayIndices.length;
            HEAD_SIZE *= 2;
            needsSpace = false;
            lastIndex = index - 1;
            arrayValues = Arrays.copyOf(arrayValues, HEAD_SIZE);
            arrayIndices = Arrays.copyOf(arrayIndices, HEAD_SIZE);
            arrayNextIndices = Arrays.copyOf(arrayNextIndices, HEAD_SIZE);
        }
        arrayIndices[index] = variable.id;
        arrayValues[index] = value;
        // The new node goes after previous, or becomes the new head when no existing id is
        // smaller.
        if (previous != -1) {
            arrayNextIndices[index] = arrayNextIndices[previous];
            arrayNextIndices[previous] = index;
        } else {
            arrayNextIndices[index] = candidate;
            candidate = index;
        }
        variable.usageInRowCount++;
        variable.addToRow(this.cache);
        currentSize++;
        if (!needsSpace) {
            lastIndex++;
        }
        // A full array sets needsSpace, so the next insert first looks for a freed slot and
        // otherwise grows.
        if (currentSize >= arrayIndices.length) {
            needsSpace = true;
        }
        if (lastIndex >= arrayIndices.length) {
            needsSpace = true;
            lastIndex = arrayIndices.length - 1;
        }
    }

    @Override
    public boolean contains(SolverVariable variable) {
        int current = candidate;
        if (current == -1) {
            return false;
        }
        // Linear walk by id; an empty list returns false at once.
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (arrayIndices[current] == variable.id) {
                return true;
            }
            current = arrayNextIndices[current];
        }
        return false;
    }

    @Override
    public int getCount() {
        return currentSize;
    }

    @Override
    public final void clear() {
        // Each linked variable is unregistered through removeFromRow via variables.d. Resetting
        // candidate to -1 then makes the old array contents unreachable, so they are left as they
        // are.
        int current = candidate;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            SolverVariable variable = variables.d[arrayIndices[current]];
            if (variable != null) {
                variable.removeFromRow(this.cache);
            }
            current = arrayNextIndices[current];
        }
        candidate = -1;
        lastIndex = -1;
        needsSpace = false;
        currentSize = 0;
    }

    @Override
    public float updateFromRow(ArrayRow arrayRow, boolean removeFromDefinition) {
        // Substitutes a row's definition for its variable. If this row holds 2·x and arrayRow
        // defines x with terms {y: 3, z: -1}, x is removed, 6·y and -2·z are added through
        // addVariable, and 2 is returned.
        float value = getVariableValue(arrayRow.variable);
        remove(arrayRow.variable, removeFromDefinition);
        ArrayRow.Variables variables = arrayRow.variables;
        int count = variables.getCount();
        for (int i = 0; i < count; i++) {
            SolverVariable variable = variables.getVariable(i);
            float amount = variables.getVariableValue(variable);
            addVariable(variable, amount * value, removeFromDefinition);
        }
        return value;
    }

    @Override
    public SolverVariable getVariable(int index) {
        // Looks up by list position, not slot, so it takes O(n); an index past the end returns
        // null.
        int current = candidate;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (i == index) {
                return variables.d[arrayIndices[current]];
            }
            current = arrayNextIndices[current];
        }
        return null;
    }

    @Override
    public void invert() {
        int current = candidate;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            // Negates every coefficient in place without changing the links.
            arrayValues[current] *= -1;
            current = arrayNextIndices[current];
        }
    }

    @Override
    public void divideByAmount(float amount) {
        int current = candidate;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            // Float division applies here, so an amount of 0 turns every coefficient into an
            // infinity or NaN.
            arrayValues[current] /= amount;
            current = arrayNextIndices[current];
        }
    }
    @Override
    public float get(int index) {
        // Position-based like getVariable; an index past the end returns 0.
        int count = 0;
        int current = candidate;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (count == index) {
                return arrayValues[current];
            }
            current = arrayNextIndices[current];
            count++;
        }
        return 0;
    }

    @Override
    public final float remove(SolverVariable variable, boolean removeFromDefinition) {
        // Returns the removed coefficient, or 0 when the variable is absent. The slot is marked -1
        // for reuse, and usageInRowCount drops whether or not removeFromDefinition is set.
        // previous is -1 only while current is the head, which the head branch handles.
        if (lastVariable == variable) {
            lastVariable = null;
        }
        int current = candidate;
        if (current == -1) {
            return 0;
        }
        int previous = -1;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (arrayIndices[current] == variable.id) {
                if (current == candidate) {
                    candidate = arrayNextIndices[current];
                } else {
                    arrayNextIndices[previous] = arrayNextIndices[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(cache);
                }
                variable.usageInRowCount--;
                currentSize--;
                arrayIndices[current] = -1;
                if (needsSpace) {
                    lastIndex = current;
                }
                return arrayValues[current];
            }
            previous = current;
            current = arrayNextIndices[current];
        }
        return 0;
    }

    @Override
    public final float getVariableValue(SolverVariable v) {
        int current = candidate;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            if (arrayIndices[current] == v.id) {
                return arrayValues[current];
            }
            current = arrayNextIndices[current];
        }
        return 0;
    }
    @Override
    public void addVariable(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Amounts too small to matter are dropped before any lookup, so they never create a node.
        if (value > -epsilon && value < epsilon) {
            return;
        }
        int current = candidate;
        if (current == -1) {
            candidate = 0;
            arrayValues[candidate] = value;
            arrayIndices[candidate] = variable.id;
            arrayNextIndices[candidate] = -1;
            variable.usageInRowCount++;
            variable.addToRow(this.cache);
            currentSize++;
            if (!needsSpace) {
                lastIndex++;
                if (lastIndex >= arrayIndices.length) {
                    needsSpace = true;
                    lastIndex = arrayIndices.length - 1;
                }
            }
            return;
        }
        int previous = -1;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            int id = arrayIndices[current];
            if (id == variable.id) {
                // Coefficients are summed. For example, 0.5 plus -0.4995 gives about 0.0005, which
                // is inside epsilon, so it snaps to 0 and the node is unlinked.
                float currentValue = arrayValues[current];
                float newValue = currentValue + value;
                if (newValue > -epsilon && newValue < epsilon) {
                    newValue = 0;
                }
                arrayValues[current] = newValue;
                if (newValue == 0) {
                    if (current == candidate) {
                        candidate = arrayNextIndices[current];
                    } else {
                        arrayNextIndices[previous] = arrayNextIndices[current];
                    }
                    if (removeFromDefinition) {
                        variable.removeFromRow(this.cache);
                    }
                    if (needsSpace) {
                        lastIndex = current;
                    }
                    variable.usageInRowCount--;
                    currentSize--;
                }
                return;
            }
            // previous tracks the last node with a smaller id, the same as in add, so insertion
            // keeps id order.
            if (id < variable.id) {
                previous = current;
            }
            current = arrayNextIndices[current];
        }
        // When you reach here you necessarily need to add a new slot
        int index = lastIndex + 1;
        if (needsSpace) {
            if (arrayIndices[lastIndex] == -1) {
                index = lastIndex;
            } else {
                index = arrayIndices.length;
            }
        }
        // TODO: Possible optimization: Replace O(n) operation by fetching lowest available number
        if (index >= arrayIndices.length) {
            if (currentSize < arrayIndices.length) {
                for (int i = 0; i < arrayIndices.length; i++) {
                    if (arrayIndices[i] == -1) {
                        index = i;
                        break;
                    }
                }
            }
        }
        if (index >= arrayIndices.length) {
            index = arrayIndices.length;
            HEAD_SIZE *= 2;
            needsSpace = false;
            lastIndex = index - 1;
            arrayValues = Arrays.copyOf(arrayValues, HEAD_SIZE);
            arrayIndices = Arrays.copyOf(arrayIndices, HEAD_SIZE);
            arrayNextIndices = Arrays.copyOf(arrayNextIndices, HEAD_SIZE);
        }
        arrayIndices[index] = variable.id;
        arrayValues[index] = value;
        if (previous != -1) {
            arrayNextIndices[index] = arrayNextIndices[previous];
            arrayNextIndices[previous] = index;
        } else {
            arrayNextIndices[index] = candidate;
            candidate = index;
        }
        variable.usageInRowCount++;
        variable.addToRow(this.cache);
        currentSize++;
        if (!needsSpace) {
            lastIndex++;
        }
        if (lastIndex >= arrayIndices.length) {
            needsSpace = true;
            lastIndex = arrayIndices.length - 1;
        }
    }
    @Override
    public String toString() {
        // Builds one " -> value : " segment per node in list order, each followed by the entry
        // read from variables.d; an empty list gives an empty string.
        String result = "";
        int current = candidate;
        for (int i = 0; current != -1 && i < currentSize; i++) {
            result += " -> ";
            result += arrayValues[current] + " : ";
            result += variables.d[arrayIndices[current]];
            current = arrayNextIndices[current];
        }
        return result;
    }
}
