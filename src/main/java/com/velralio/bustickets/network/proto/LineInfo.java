/*
 * A protobuf nano message for one bus line entry inside BusListResponse, with int32 station id,
 * type, rank and price, and string start time and code. readFields produces these entries when a
 * response is parsed. writeTo and getSerializedSize encode the same six fields, skipping any whose
 * setter never ran.
 */
package com.velralio.bustickets.network.proto;

public final class LineInfo extends com.google.protobuf.nano.MessageNano {

  public LineInfo readFields(com.google.protobuf.nano.CodedInputByteBufferNano input)
      throws java.io.IOException {
    while (true) {
      int tag = input.readTag();
      // Varints use wire type 0 and strings use type 2, giving tags 8, 16, 26, 32, 40 and 50 for
      // fields 1 to 6; for example, price is field 5, so its tag is 5*8+0 = 40.
      switch (tag) {
        case 0: {
          return this;
        }
        // Tags for any other field number are skipped so the entry still parses; only a false
        // result from parseUnknownField ends parsing early.
        default: {
          if (!com.google.protobuf.nano.WireFormatNano.parseUnknownField(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setStationId(input.readInt32());
          break;
        }
        case 16: {
          setType(input.readInt32());
          break;
        }
        case 26: {
          setStartTime(input.readString());
          break;
        }
        case 32: {
          setRank(input.readInt32());
          break;
        }
        case 40: {
          setPrice(input.readInt32());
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
    if (hasStationId()) {
      output.writeInt32(1, getStationId());
    }
    if (hasType()) {
      output.writeInt32(2, getType());
    }
    if (hasStartTime()) {
      output.writeString(3, getStartTime());
    }
    if (hasRank()) {
      output.writeInt32(4, getRank());
    }
    if (hasPrice()) {
      output.writeInt32(5, getPrice());
    }
    if (hasCode()) {
      output.writeString(6, getCode());
    }
  }

  private boolean hasStationId;
  /**
   * An entry without field 1 still reports 0 from getStationId; hasStationId tells an absent value
   * from a real 0.
   */
  private int stationId = 0;
  public boolean hasStationId() { return hasStationId; }
  public int getStationId() { return stationId; }
  public LineInfo setStationId(int value) {
    hasStationId = true;
    stationId = value;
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

  private boolean hasStartTime;
  /**
   * startTime is kept as the string received; nothing here parses it as a time.
   */
  private String startTime = "";
  public boolean hasStartTime() { return hasStartTime; }
  public String getStartTime() { return startTime; }
  public LineInfo setStartTime(String value) {
    hasStartTime = true;
    startTime = value;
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

  private boolean hasPrice;
  /**
   * Price is the raw int32 as received, with no unit or scaling applied here.
   */
  private int price = 0;
  public boolean hasPrice() { return hasPrice; }
  public int getPrice() { return price; }
  public LineInfo setPrice(int value) {
    hasPrice = true;
    price = value;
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

  /**
   * Stays -1 until the first getCachedSize or getSerializedSize call; setters do not reset it.
   */
  private int cachedSize = -1;
  @Override public int getCachedSize() {
    if (cachedSize < 0) {
      getSerializedSize();
    }
    return cachedSize;
  }

  /**
   * computeInt32Size counts a negative value as ten varint bytes plus its tag, so negative ids or
   * prices make the message larger.
   */
  @Override public int getSerializedSize() {
    int size = 0;
    if (hasStationId()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(1, getStationId());
    }
    if (hasType()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(2, getType());
    }
    if (hasStartTime()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(3, getStartTime());
    }
    if (hasRank()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(4, getRank());
    }
    if (hasPrice()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeInt32Size(5, getPrice());
    }
    if (hasCode()) {
      size += com.google.protobuf.nano.CodedOutputByteBufferNano.computeStringSize(6, getCode());
    }
    cachedSize = size;
    return size;
  }
}
