#!/bin/bash
# Starts the program: the server stand-in, then the app under Robolectric (test class Start).
# Prints each screen (and saves target/screen.png where native graphics run), then reads commands
# from this script's stdin, one per line; end of input = quit:
#   click <id> [n] | type <id> <text> | item <id> <n> | page <id> <n> | back | dialog positive|negative
#   | open <route> [key=value ...] | js <handler> [data] | marker <n> | location <lat>|<lng>|...
#   | push received|opened <json> | wait | quit
# Surefire's forked JVM does not get Maven's stdin, so the lines go through a fifo (-Dstart.in).
# State is kept in target/start-data/ between starts.
cd "$(dirname "$0")" || exit 1
mkdir -p target
[ "$(locale charmap 2>/dev/null)" = UTF-8 ] || export LC_ALL=C.UTF-8  # the app's texts are Chinese
fifo=$PWD/target/start.in
rm -f "$fifo" && mkfifo "$fifo" || exit 1
cat <&0 > "$fifo" &
feeder=$!
mvn -q -B test -Dtest=Start -Dstart=true -Dstart.in="$fifo" -Dsurefire.failIfNoSpecifiedTests=false < /dev/null
rc=$?
kill $feeder 2>/dev/null
rm -f "$fifo"
exit $rc
