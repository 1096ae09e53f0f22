/*
 * Reads and writes primitives at raw offsets in objects or arrays through sun.misc.Unsafe. Boolean
 * and byte accesses choose the aligned or unaligned MemoryUtil helper by its ALIGNED flag, and
 * booleans are stored as a byte of 1 or 0. Floats and doubles move as their raw int or long bits.
 * Getters take the offset first and the target second, while putters take the target first.
 */
package unnamed;

import sun.misc.Unsafe;

/**
 * A wrapper class for {@link sun.misc.Unsafe}'s ability to access memory.
 */
public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe instance) {
        super(instance);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        if (MemoryUtil.ALIGNED) {
            return MemoryUtil.getBooleanAligned(offset, target);
        } else {
            return MemoryUtil.getBooleanUnaligned(offset, target);
        }
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (MemoryUtil.ALIGNED) {
            MemoryUtil.putByteAligned(target, offset, (byte) (value ? 1 : 0));
        } else {
            MemoryUtil.putByteUnaligned(target, offset, (byte) (value ? 1 : 0));
        }
    }

    @Override
    public final double getDouble(long offset, Object target) {
        // The 64 stored bits are reinterpreted as a double with no conversion.
        return Double.longBitsToDouble(((Unsafe) unsafe).getLong(target, offset));
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (MemoryUtil.ALIGNED) {
            MemoryUtil.putByteAligned(target, offset, value);
        } else {
            MemoryUtil.putByteUnaligned(target, offset, value);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        // doubleToLongBits maps every NaN to one canonical bit pattern before storing.
        long doubleToLongBits = Double.doubleToLongBits(value);
        ((Unsafe) unsafe).putLong(target, offset, doubleToLongBits);
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(((Unsafe) unsafe).getInt(target, offset));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        // floatToIntBits maps every NaN to one canonical bit pattern before storing.
        int floatToIntBits = Float.floatToIntBits(value);
        ((Unsafe) unsafe).putInt(target, offset, floatToIntBits);
    }
}
