/*
 * Value object built from its Builder, holding a frames list and a registers list.
 */
package unnamed;

import java.util.List;

public class ThreadState {
    @FieldAlias("frames")
    private List<StackFrame> frames;

    @FieldAlias("registers")
    private List<?> registers;

    public ThreadState(Builder builder) {
        this.frames = builder.frames;
        this.registers = builder.registers;
    }

    public static class Builder {
        public List<StackFrame> frames;
        /**
         * No setter exists for registers, so build copies whatever this field holds, null by
         * default.
         */
        public List<?> registers;

        public Builder setFrames(List<StackFrame> frames) {
            this.frames = frames;
            return this;
        }

        public ThreadState build() {
            return new ThreadState(this);
        }
    }
}
