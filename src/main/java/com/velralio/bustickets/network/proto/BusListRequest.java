/*
 * A protobuf nano message for the outgoing query, holding a DeviceInfo as field 1 and a
 * QueryParams as field 2. writeTo emits only the fields whose setter has run, getSerializedSize
 * computes the matching byte count and caches it, and readFields parses the bytes back.
 * BusListClient sets both fields before serializing.
 */
package com.velralio.bustickets.network.proto;

public final class BusListRequest extends com.google.protobuf.nano.MessageNano {

  public BusListRequest readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // A tag is the field number times 8 plus the wire type, so 10 is field 1 and 18 is field 2,
      // both length-delimited (type 2); 0 marks the end of input. Other tags are skipped, and
      // parsing stops when parseUnknownField returns false.
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 10: {
          DeviceInfo value = new DeviceInfo();
          input.readMessage(value);
          setDevice(value);
          break;
        }
        case 18: {
          QueryParams value = new QueryParams();
          input.readMessage(value);
          setParams(value);
          break;
        }
      }
    }
  }

  @Override public com.google.protobuf.nano.MessageNano mergeFrom(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    return readFields(input);
  }

  @Override public void writeTo(com.google.protobuf.nano.CodedOutputByteBufferNano output)
      throws java.io.IOException {
    if (hasDevice()) {
      output.writeMessage(1, getDevice());
    }
    if (hasParams()) {
      output.writeMessage(2, getParams());
    }
  }

  /**
   * The has flag, not a null check, decides whether device is written; it becomes true only in
   * setDevice, which rejects null.
   */
  private boolean hasDevice;
  private DeviceInfo device = null;
  public boolean hasDevice() { return hasDevice; }
  public DeviceInfo getDevice() { return device; }
  public BusListRequest setDevice(DeviceInfo value) {
    if (value == null) {
      throw new NullPointerException();
    }
    hasDevice = true;
    device = value;
    return this;
  }

  private boolean hasParams;
  private QueryParams params = null;
  public boolean hasParams() { return hasParams; }
  public QueryParams getParams() { return params; }
  public BusListRequest setParams(QueryParams value) {
    if (value == null) {
      throw new NullPointerException();
    }
    hasParams = true;
    params = value;
    return this;
  }

  /**
   * -1 means not yet computed; getCachedSize fills it on demand, and setters do not reset it.
   */
  private int cachedSize = -1;
  @Override public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  @Override public int getSerializedSize() {
    int size = 0;
    if (hasDevice()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(1, getDevice());
    }
    if (hasParams()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeMessageSize(2, getParams());
    }
    cachedSize = size;
    return size;
  }
}
