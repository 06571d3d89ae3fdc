// Stand-in for io.bidmachine.rendering.model.Error (BidMachine SDK): type only; no member of it is called.
package io.bidmachine.rendering.model;

public class Error {
}
