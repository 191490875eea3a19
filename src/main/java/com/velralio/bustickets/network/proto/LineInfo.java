package com.velralio.bustickets.network.proto;

public final class LineInfo extends com.google.protobuf.nano.MessageNano {

  public LineInfo readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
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
          setCityId(input.readInt32());
          break;
        }
        case 16: {
          setType(input.readInt32());
          break;
        }
        case 26: {
          setName(input.readString());
          break;
        }
        case 32: {
          setRank(input.readInt32());
          break;
        }
        case 40: {
          setOrder(input.readInt32());
          break;
        }
        case 50: {
          setCode(input.readString());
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
    if (hasCityId()) {
      output.writeInt32(1, getCityId());
    }
    if (hasType()) {
      output.writeInt32(2, getType());
    }
    if (hasName()) {
      output.writeString(3, getName());
    }
    if (hasRank()) {
      output.writeInt32(4, getRank());
    }
    if (hasOrder()) {
      output.writeInt32(5, getOrder());
    }
    if (hasCode()) {
      output.writeString(6, getCode());
    }
  }

  private boolean hasCityId;
  private int cityId = 0;
  public boolean hasCityId() { return hasCityId; }
  public int getCityId() { return cityId; }
  public LineInfo setCityId(int value) {
    hasCityId = true;
    cityId = value;
    return this;
  }
  private boolean hasType;
  private int type = 0;
  public boolean hasType() { return hasType; }
  public int getType() { return type; }
  public LineInfo setType(int value) {
    hasType = true;
    type = value;
    return this;
  }

  private boolean hasName;
  private String name = "";
  public boolean hasName() { return hasName; }
  public String getName() { return name; }
  public LineInfo setName(String value) {
    hasName = true;
    name = value;
    return this;
  }

  private boolean hasRank;
  private int rank = 0;
  public boolean hasRank() { return hasRank; }
  public int getRank() { return rank; }
  public LineInfo setRank(int value) {
    hasRank = true;
    rank = value;
    return this;
  }

  private boolean hasOrder;
  private int order = 0;
  public boolean hasOrder() { return hasOrder; }
  public int getOrder() { return order; }
  public LineInfo setOrder(int value) {
    hasOrder = true;
    order = value;
    return this;
  }

  private boolean hasCode;
  private String code = "";
  public boolean hasCode() { return hasCode; }
  public String getCode() { return code; }
  public LineInfo setCode(String value) {
    hasCode = true;
    code = value;
    return this;
  }

  private int cachedSize = -1;
  @Override public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  @Override public int getSerializedSize() {
    int size = 0;
    if (hasCityId()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, getCityId());
    }
    if (hasType()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, getType());
    }
    if (hasName()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, getName());
    }
    if (hasRank()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, getRank());
    }
    if (hasOrder()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, getOrder());
    }
    if (hasCode()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, getCode());
    }
    cachedSize = size;
    return size;
  }
}
