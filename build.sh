# Builds the app and runs its test, which starts MainActivity under Robolectric.
set -e
command -v aapt || (apt-get update && apt-get install -y aapt)
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=target/d
c=node_modules/@capacitor/android/capacitor/src/main
S= P=
for f in target/d/*.aar; do
    d=${f%.aar}
    unzip -qo $f -d $d
    mv $d/classes.jar $d.jar
    [ -d $d/res ] && S="$S -S $d/res"
    P=$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)
done
sed -i 's/<id name/<item type="id" name/' target/d/*/res/values/values.xml
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I target/d/android-all-14-robolectric-10818077.jar \
    -S src/main/res -S $c/res $S -A src/main/assets -A $c/assets -F target/app.apk -J target \
    --custom-package com.getcapacitor.android --extra-packages ${P#:}
javac -nowarn -d target/c -cp "target/d/*" $(find src $c/java target -name '*.java')
java -cp "target/c:src/test/resources:target/d/*" org.junit.runner.JUnitCore com.zensatra.master.MainActivityTest
