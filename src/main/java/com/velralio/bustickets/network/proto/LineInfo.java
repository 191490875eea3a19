package com.velralio.bustickets.network.proto;

public final class LineInfo extends com.a.a.a.e {

  public LineInfo readFields(com.a.a.a.a input) {
    while (true) {
      int tag = input.a();
      switch (tag) {
        case 0: {
          return this;
        }
        default: {
          if (!a(input, tag)) {
            return this;
          }
          break;
        }
        case 8: {
          setCityId(input.c());
          break;
        }
        case 16: {
          setType(input.c());
          break;
        }
        case 26: {
          setName(input.d());
          break;
        }
        case 32: {
          setRank(input.c());
          break;
        }
        case 40: {
          setOrder(input.c());
          break;
        }
        case 50: {
          setCode(input.d());
          break;
        }
      }
    }
  }

  @Override public com.a.a.a.e b(com.a.a.a.a input) {
    return readFields(input);
  }

  @Override public void a(com.a.a.a.b output)
      throws java.io.IOException {
    if (hasCityId()) {
      output.a(1, getCityId());
    }
    if (hasType()) {
      output.a(2, getType());
    }
    if (hasName()) {
      output.a(3, getName());
    }
    if (hasRank()) {
      output.a(4, getRank());
    }
    if (hasOrder()) {
      output.a(5, getOrder());
    }
    if (hasCode()) {
      output.a(6, getCode());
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
  @Override public int i() {
    if (cachedSize < 0) {
      j();
    }
    return cachedSize;
  }

  @Override public int j() {
    int size = 0;
    if (hasCityId()) {
      size += com.a.a.a.b.b(1, getCityId());
    }
    if (hasType()) {
      size += com.a.a.a.b.b(2, getType());
    }
    if (hasName()) {
      size += com.a.a.a.b.b(3, getName());
    }
    if (hasRank()) {
      size += com.a.a.a.b.b(4, getRank());
    }
    if (hasOrder()) {
      size += com.a.a.a.b.b(5, getOrder());
    }
    if (hasCode()) {
      size += com.a.a.a.b.b(6, getCode());
    }
    cachedSize = size;
    return size;
  }
}
