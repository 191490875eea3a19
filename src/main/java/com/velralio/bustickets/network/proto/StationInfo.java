/*
 * A protobuf nano message for one station entry listed in BusListResponse: an int32 id plus string
 * name and phone. readFields fills it from the response bytes, and writeTo and getSerializedSize
 * encode the set fields in order 1 to 3.
 */
package com.velralio.bustickets.network.proto;

public final class StationInfo extends com.google.protobuf.nano.MessageNano {

  public StationInfo readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Tag 8 is field 1 as a varint; 18 and 26 are fields 2 and 3 as length-delimited strings.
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
        case 8: {
          setId(input.readInt32());
          break;
        }
        case 18: {
          setName(input.readString());
          break;
        }
        case 26: {
          setPhone(input.readString());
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
    // Fields are written in field number order, and absent fields take no bytes.
    if (hasId()) {
      output.writeInt32(1, getId());
    }
    if (hasName()) {
      output.writeString(2, getName());
    }
    if (hasPhone()) {
      output.writeString(3, getPhone());
    }
  }

  private boolean hasId;
  /**
   * The defaults stay in place when the reply omits a field; hasId, hasName and hasPhone report
   * whether each field was present.
   */
  private int id = 0;
  public boolean hasId() { return hasId; }
  public int getId() { return id; }
  public StationInfo setId(int value) {
    hasId = true;
    id = value;
    return this;
  }

  private boolean hasName;
  private String name = "";
  public boolean hasName() { return hasName; }
  public String getName() { return name; }
  public StationInfo setName(String value) {
    hasName = true;
    name = value;
    return this;
  }

  private boolean hasPhone;
  /**
   * Phone is stored exactly as received, with no format check here.
   */
  private String phone = "";
  public boolean hasPhone() { return hasPhone; }
  public String getPhone() { return phone; }
  public StationInfo setPhone(String value) {
    hasPhone = true;
    phone = value;
    return this;
  }

  private int cachedSize = -1;
  @Override public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  /**
   * For example, id 5 and a name of 3 UTF-8 bytes with no phone give 2 + (1 + 1 + 3) = 7 bytes,
   * which is then stored in cachedSize.
   */
  @Override public int getSerializedSize() {
    int size = 0;
    if (hasId()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, getId());
    }
    if (hasName()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(2, getName());
    }
    if (hasPhone()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, getPhone());
    }
    cachedSize = size;
    return size;
  }
}
