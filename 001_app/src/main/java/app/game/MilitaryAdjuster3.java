package app.game;

class MilitaryAdjuster3 implements ValueListener
{
  final DisbandMilitaryPanel state;


  MilitaryAdjuster3( DisbandMilitaryPanel state )
  {
    this.state = state;
  }


  public void decrease( int exponent )
  {
    // Steps by ten times a power of ten, e.g. exponent 2 subtracts 1000; the long result is
    // narrowed to int and can wrap.
    int military = (int)( state.military - 10L * Math.round( Math.pow( 10, exponent ) ) );
    state.setMilitary( military );
  }


  public void increase( int exponent )
  {
    // Same step as decrease, e.g. exponent 0 adds 10; the narrowing cast wraps past the
    // int range.
    int military = (int)( state.military + 10L * Math.round( Math.pow( 10, exponent ) ) );
    state.setMilitary( military );
  }
}
