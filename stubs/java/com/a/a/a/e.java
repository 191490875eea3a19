/*
 * Stand-in for the protobuf nano runtime that network.proto was generated against, under its
 * shortened names: the message base class. It hands all the work on to protobuf-javanano's
 * MessageNano. I/O errors pass through undeclared, as the generated code declares none.
 */
package com.a.a.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

import lombok.SneakyThrows;

public abstract class e extends MessageNano {
    /** Reads this message's fields until the end of the input or of the enclosing message. */
    public abstract e b(a input);

    /** Writes this message's fields. */
    public abstract void a(b output) throws IOException;

    /** The size that j() last computed. */
    public abstract int i();

    /** Computes and caches the serialized size. */
    public abstract int j();

    /** Skips the field of an unknown tag; false at an end-group tag. */
    @SneakyThrows
    protected boolean a(a input, int tag) {
        return input.in.skipField(tag);
    }

    /** This message as bytes. */
    public byte[] o() {
        return toByteArray(this);
    }

    /** Reads this message from bytes. */
    @SneakyThrows
    public e b(byte[] data) {
        return mergeFrom(this, data);
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano input) {
        return b(new a(input));
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        a(new b(output));
    }

    @Override
    public int getCachedSize() {
        return i();
    }

    @Override
    public int getSerializedSize() {
        return j();
    }
}
