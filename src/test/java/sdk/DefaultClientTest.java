package sdk;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class DefaultClientTest {

  @Test
  public void mainPrintsTheSampleListAsXml() throws Exception {
    PrintStream out = System.out;
    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    System.setOut(new PrintStream(buffer, true, "utf-8"));
    try {
      DefaultClient.main(new String[0]);
    } finally {
      System.setOut(out);
    }
    String xml = buffer.toString("utf-8");
    assertTrue(xml, xml.startsWith("<ListAppSpecificUserResponse>"));
    assertTrue(xml, xml.contains("<uiakey>1111111111111</uiakey>"));
    assertTrue(xml, xml.contains("<appkey>1</appkey>") && xml.contains("<appkey>2</appkey>"));
  }
}
